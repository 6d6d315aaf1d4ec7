/*
 * An OkHttp interceptor that rewrites each request passing through it. It moves Instagram
 * addresses to the host named in preferences and attaches the WebView's Instagram cookies and a
 * fixed Referer. The companion's host mapping is also called directly, for example by the page
 * fetch in InstagramPostExtractor.
 */
package polaris.downloader.instagram.extractor

import android.content.Context
import android.text.TextUtils
import android.webkit.CookieManager
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import polaris.downloader.instagram.App
import polaris.downloader.instagram.constant.Constants

/**
 * Sends Instagram requests to the host the settings name, with the cookies of the web login.
 */
class RequestHeaderInterceptor(private val context: Context) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder().url(toInstagramHost(original.url()))
        val cookies = try {
            CookieManager.getInstance().getCookie(Constants.INSTAGRAM_PATH)
        } catch (e: Exception) {
            null
        }
        // Cookie is set only when the store returned a non-empty value. If the store throws, the
        // request goes out without cookies.
        if (!TextUtils.isEmpty(cookies)) builder.header("Cookie", cookies!!)
        builder.header("Referer", Constants.INSTAGRAM_PATH)
        return chain.proceed(builder.build())
    }

    companion object {
        /** [url] on the configured Instagram host, when it is an Instagram address. */
        @JvmStatic
        fun toInstagramHost(url: HttpUrl): HttpUrl {
            // An empty or unparsable configured host leaves every url as it is.
            val host = HttpUrl.parse(App.instance.getPreferences().instagramHost) ?: return url
            // The url is left unchanged when it isn't on instagram.com or when the configured host
            // already is. Otherwise only the scheme, host and port change, and the path and query
            // stay.
            if (!url.host().endsWith("instagram.com") || host.host().endsWith("instagram.com")) return url
            return url.newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build()
        }

        @JvmStatic
        fun toInstagramHost(url: String): String = HttpUrl.parse(url)?.let { toInstagramHost(it).toString() } ?: url
    }
}
