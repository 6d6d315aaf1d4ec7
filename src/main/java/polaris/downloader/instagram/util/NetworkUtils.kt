/*
 * Wraps HTTP fetching and connectivity checks. fetch opens a URLConnection, adds an optional user
 * agent and the WebView cookie jar's cookies for the URL plus any extra cookie, and returns the
 * status code with the body read by readStream. useDefaultTrust gives an HTTPS connection the
 * platform's default hostname check and a socket factory backed by SystemTrustManager. isOnline
 * goes through hasConnection and isConnected to the active network that ConnectivityManager
 * reports.
 */
package polaris.downloader.instagram.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.TextUtils
import android.util.Log
import android.webkit.CookieManager
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLConnection
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import polaris.downloader.instagram.App

object NetworkUtils {

    /**
     * Reads to the end of the stream in 32 KB chunks and decodes the bytes with the platform
     * default charset; a read of 0 bytes writes nothing but keeps looping, and only -1 ends it.
     */
    private fun readStream(inputStream: InputStream): String {
        val buffer = ByteArray(32768)
        val out = ByteArrayOutputStream()
        do {
            val n = inputStream.read(buffer)
            if (n > 0) {
                out.write(buffer, 0, n)
            }
        } while (n >= 0)
        return String(out.toByteArray())
    }

    private object DefaultHostnameVerifier : HostnameVerifier {
        override fun verify(hostname: String?, session: SSLSession?): Boolean {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
    }

    class SystemTrustManager : X509TrustManager {
        /**
         * Built on first use from the default TrustManagerFactory algorithm initialised with a
         * null KeyStore, which selects the system's installed CAs; the first X509TrustManager
         * among its managers is used.
         */
        private val delegate: X509TrustManager by lazy {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as KeyStore?)
            factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        }

        /**
         * Both checks log and then defer to the delegate, which throws CertificateException for a
         * chain it rejects.
         */
        override fun checkClientTrusted(certs: Array<out X509Certificate>, authType: String) {
            Log.i("trustAllHosts", "checkClientTrusted")
            delegate.checkClientTrusted(certs, authType)
        }

        override fun checkServerTrusted(certs: Array<out X509Certificate>, authType: String) {
            Log.i("trustAllHosts", "checkServerTrusted")
            delegate.checkServerTrusted(certs, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return delegate.acceptedIssuers
        }
    }

    private fun hasConnection(context: Context?): Boolean {
        return isConnected(context)
    }

    private fun isConnected(context: Context?): Boolean {
        val networkInfo = getActiveNetworkInfo(context)
        return networkInfo != null && networkInfo.isConnected
    }

    private fun getActiveNetworkInfo(context: Context?): NetworkInfo? {
        // A null context or a service that is not a ConnectivityManager gives null, so isConnected
        // reports false.
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE)
        return if (cm is ConnectivityManager) {
            cm.activeNetworkInfo
        } else null
    }

    // Drops the query string from a URL
    fun stripQuery(text: String?): String? {
        // For "a/p/x?utm=1" this returns "a/p/x"; text without "?", or null, comes back unchanged.
        return text?.takeIf { it.contains("?") }?.run {
            substring(0, indexOf("?"))
        } ?: text
    }

    fun fetch(url: String?, userAgent: String? = null, cookie: String? = null): Pair<Int, String?> {
        // An empty or null url returns (-1, null) without opening anything; the same pair comes
        // back when a NullPointerException, MalformedURLException or IOException is caught.
        if(TextUtils.isEmpty(url))
            return -1 to null

        var connection: URLConnection? = null
        try {
            val u = URL(url)
            connection = u.openConnection()

            if (!TextUtils.isEmpty(userAgent)) {
                connection!!.addRequestProperty("User-Agent", userAgent)
            }
            // Failures while adding cookies or connecting are swallowed here; reading responseCode
            // below connects again if needed and raises IOException into the outer catch.
            try {
                var cookies = CookieManager.getInstance().getCookie(url)
                if (!TextUtils.isEmpty(cookie)) {
                    cookies = "$cookies; $cookie"
                }
                connection!!.addRequestProperty("Cookie", cookies)
                CookieManager.getInstance().setAcceptCookie(true)
                connection.connectTimeout = 10000
                connection.connect()
            } catch (_: Exception) {

            }

            var response: Pair<Int, String>? = null
            (connection as HttpURLConnection).also {
                var data: String? = null
                // A 200 body comes from the input stream; any other status reads the error stream,
                // or gives "" when there is none, so the body is non-null whenever a status is
                // returned.
                if (it.responseCode == HttpURLConnection.HTTP_OK) {
                    data = readStream(it.inputStream)
                } else if (it.errorStream != null) {
                    data = readStream(it.errorStream)
                } else {
                    data = ""
                }
                response = it.responseCode to data
            }
            return response ?: (-1 to null)
        } catch (e: NullPointerException) {
            e.printStackTrace()
            return -1 to null
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            return -1 to null
        } catch (e: IOException) {
            e.printStackTrace()
            return -1 to null
        } finally {
            // Disconnects on every path after the connection opens, including the returns from the
            // catch blocks.
            connection?.let { (it as HttpURLConnection).disconnect() }
        }
    }

    fun useDefaultTrust(httpsURLConnection: HttpsURLConnection) {
        httpsURLConnection.hostnameVerifier = DefaultHostnameVerifier
        try {
            val trustManagers = arrayOf<TrustManager>(SystemTrustManager())

            val sslContext: SSLContext

            // An exception during SSLContext setup is printed and leaves the connection with the
            // hostname verifier set but its socket factory unchanged.
            try {
                sslContext = SSLContext.getInstance("TLS")
                sslContext.init(null, trustManagers, SecureRandom())
                httpsURLConnection.sslSocketFactory = sslContext.socketFactory
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun isOnline(): Boolean {
        return hasConnection(App.instance)
    }
}
