/*
 * Stamps each outgoing request with the stored cookie string plus fixed language, user-agent,
 * accept, referer and authority headers; header() replaces any earlier value under the same name,
 * so these always win over the caller's.
 */
package polaris.downloader.instagram.extractor

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

import polaris.downloader.instagram.extractor.bean.Cookies

class HeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder().url(originalRequest.url().newBuilder().build())
        // With no cookie string stored, !! throws here and the call fails before it is sent.
        val cookies = Cookies.getInstance().all!!
        requestBuilder.header("Cookie", cookies)
        requestBuilder.header("Accept-Language", "en-GB,en-US;q=0.8,en;q=0.6")
        requestBuilder.header("User-Agent", "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+")
        requestBuilder.header("Accept", "*/*")
        requestBuilder.header("Referer", "https://www.instagram.com/")
        requestBuilder.header("authority", "i.instagram.com/")
        return chain.proceed(requestBuilder.build())
    }
}
