/*
 * Builds Retrofit services for InstagramApi against one base URL, on one of two OkHttp setups.
 * createApi uses a client whose InsCookieJar saves response cookies into the shared Cookies
 * string. createApiWithContext instead adds a RequestHeaderInterceptor built from the Context and
 * an RxJava2 call adapter, so its API methods may return Rx types.
 */
package polaris.downloader.instagram.extractor

import android.content.Context

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class InstagramClient {

  companion object {

    private var apiHolder: InstagramApiHolder? = null

    /**
     * A getter, so every read builds a fresh client with its own pool; all three timeouts are 30
     * seconds.
     */
    private val httpClient: OkHttpClient
      get() = OkHttpClient.Builder()
          .connectTimeout(30000L, TimeUnit.MILLISECONDS)
          .readTimeout(30000L, TimeUnit.MILLISECONDS)
          .writeTimeout(30000L, TimeUnit.MILLISECONDS)
          .retryOnConnectionFailure(true)
          .cookieJar(InsCookieJar())
          .build()

    /**
     * No cookie jar is set here, so responses through this client leave the shared cookie string
     * unchanged.
     */
    private fun getHttpClientWithContext(context: Context): OkHttpClient {
      return OkHttpClient.Builder()
          .connectTimeout(30000L, TimeUnit.MILLISECONDS)
          .readTimeout(30000L, TimeUnit.MILLISECONDS)
          .writeTimeout(30000L, TimeUnit.MILLISECONDS)
          .retryOnConnectionFailure(true)
          .addInterceptor(RequestHeaderInterceptor(context))
          .build()
    }

    fun createApi(): InstagramApi {
      val retrofit = Retrofit.Builder()
          .baseUrl("https://api.instagram.com/")
          .client(httpClient)
          .addConverterFactory(GsonConverterFactory.create())
          .build()
      return retrofit.create(InstagramApi::class.java)
    }

    fun createApiWithContext(context: Context): InstagramApi {
      val retrofit = Retrofit.Builder()
          .baseUrl("https://api.instagram.com/")
          .client(getHttpClientWithContext(context))
          .addConverterFactory(GsonConverterFactory.create())
          .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
          .build()
      return retrofit.create(InstagramApi::class.java)
    }
  }
}
