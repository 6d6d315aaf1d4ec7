/*
 * Classifies link strings as Facebook, TikTok or Twitter through substring and prefix checks, with
 * one regex for Twitter status links. isFacebookUrl and isTwitterUrl return false for null or
 * empty input before testing anything; isTikTokUrl takes a non-null string.
 */
package polaris.downloader.ui

import android.text.TextUtils
import java.util.regex.Pattern

object LinkChecker {
    private val twitterStatusPattern = Pattern.compile("https?://(?:www\\.|m\\.|mobile\\.)?twitter\\.com/(?:i/web|[^/]+)/status/(\\d+)")
    
    fun isFacebookUrl(s: String?): Boolean {
        if (TextUtils.isEmpty(s)) {
            return false
        }
        return containsFacebookDomain(s) || containsFbDomain(s) || containsFbcdnDomain(s)
    }
    
    fun matchesPattern(content: String, pattern: Pattern?): Boolean {
        // find() succeeds when the pattern occurs anywhere in content, so surrounding text does
        // not stop a match.
        return !TextUtils.isEmpty(content) && null != pattern && pattern.matcher(content).find()
    }
    
    fun containsFacebookDomain(s: String?): Boolean {
        return s?.contains("facebook.com/") ?: false
    }
    
    fun containsFbDomain(s: String?): Boolean {
        return s?.contains("fb.com/") ?: false
    }
    
    fun containsFbcdnDomain(s: String?): Boolean {
        return s?.contains("fbcdn.net") ?: false
    }
    
    fun isTikTokUrl(url: String): Boolean {
        return url.contains("http://vm") 
                || url.startsWith("https://m.tiktok") 
                || url.startsWith("http://api2") 
                || url.contains("https://vm") 
                || url.startsWith("http://m.tiktok") 
                || url.startsWith("http://vt") 
                || url.startsWith("https://vt") 
                || url.startsWith("https://t.tiktok") 
                || url.startsWith("https://www.tiktok") 
                || url.contains("http://vt.tiktok")
    }
    
    fun isTwitterUrl(s: String?): Boolean {
        if (TextUtils.isEmpty(s)) {
            return false
        }
        // Any string containing "t.co" is accepted without running the status pattern.
        return if (s!!.contains("t.co")) {
            true
        } else {
            matchesPattern(s, twitterStatusPattern)
        }
    }
}
