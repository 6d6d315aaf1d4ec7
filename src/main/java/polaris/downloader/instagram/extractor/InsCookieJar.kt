package polaris.downloader.instagram.extractor

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

import polaris.downloader.instagram.extractor.bean.Cookies

/**
 * Cookie jar that only records cookies into Cookies and never sends any itself; sending is left to
 * the interceptors.
 */
class InsCookieJar : CookieJar {

  override fun loadForRequest(url: HttpUrl): List<Cookie> {
    return emptyList()
  }

  override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
    val sb = StringBuilder()
    // Earlier pairs whose names this response does not set again are kept, so a later response
    // leaves the login's session cookie in place.
    Cookies.getInstance().all?.split(";")
        ?.filter { pair -> pair.isNotEmpty() && cookies.none { pair.startsWith(it.name() + "=") } }
        ?.forEach { sb.append(it).append(";") }
    for (c in cookies) {
      // Builds "name=value;" pairs, for example two cookies become "a=1;b=2;".
      sb.append(c.name()).append("=").append(c.value()).append(";")
    }
    Cookies.setCookies(sb.toString())
  }
}
