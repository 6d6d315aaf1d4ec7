/*
 * Sets one Cookie header on each outgoing request from the shared Cookies string, replacing any
 * Cookie header the request already carried.
 */
package polaris.downloader.instagram.extractor

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

import polaris.downloader.instagram.extractor.bean.Cookies

class CookieInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder().url(originalRequest.url().newBuilder().build())
        val cookies = Cookies.getInstance().all
        // The !! throws inside the chain if no cookie string is stored yet.
        requestBuilder.header("Cookie", cookies!!)
        return chain.proceed(requestBuilder.build())
    }
}
