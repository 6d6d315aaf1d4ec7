/*
 * Pulls the content value of og: meta tags out of raw HTML with regular expressions.
 * findMetaContent turns each property into two patterns through buildPatterns and buildOgPatterns,
 * one for content written before the name or property attribute and one for after, then returns
 * the first non-empty capture. matchGroup runs a caller's own pattern and returns one group.
 */
package polaris.downloader.instagram.extractor

import android.text.TextUtils

import java.util.ArrayList
import java.util.regex.Pattern

object MetaTagParser {

  fun findOgMetaContent(text: String?, property: String): String? {
    return findMetaContent(text, listOf(property))
  }

  fun findMetaContent(text: String?, properties: List<String>?): String? {
    // Null or empty text, or a null list, gives null; an empty list also ends as null through
    // buildPatterns.
    if (TextUtils.isEmpty(text) || properties == null) {
      return null
    }

    val patterns = buildPatterns(properties) ?: return null

    for (p in patterns) {
      val m = p.matcher(text)
      if (m.find()) {
        for (i in 1..3) { // one group per quoting style of the content attribute
          val content = m.group(i)
          if (!TextUtils.isEmpty(content)) {
            return content
          }
        }
      }
    }

    return null
  }

  fun matchGroup(text: String?, pattern: Pattern?, valIdx: Int): String? {
    var target: String? = null

    if (TextUtils.isEmpty(text) || pattern == null) {
      return null
    }

    val m = pattern.matcher(text)
    if (m.find()) {
      // -1 picks group 1; any other index goes straight to group(), which throws if the pattern
      // lacks it.
      if (valIdx == -1) {
        target = m.group(1)
      } else {
        target = m.group(valIdx)
      }
    }
    return target
  }

  fun buildOgPatterns(property: String): List<Pattern>? {
    if (TextUtils.isEmpty(property)) return null
    // The three alternatives capture double-quoted, single-quoted and unquoted values in groups 1
    // to 3; the unquoted one is greedy, so it takes the whole value up to a space or '>'.
    val HTML_ATTR = "(?:\"([^\"]+?)\"|\\'([^\\']+?)\\'|\\s*([^\\s\"\\'=<>`]+))"
    // For property "title" this accepts property="og:title", name='og:title' or property=og:title.
    val prop = String.format("(?:name|property)=(?:\\'og:%s\\'|\"og:%s\"|\\s*og:%s\\b)", property, property,
        property)
    val patterns = ArrayList<Pattern>()
    var regex = String.format("<meta[^>]+?%s[^>]+?%s", "content=$HTML_ATTR", prop)
    patterns.add(Pattern.compile(regex))
    regex = String.format("<meta[^>]+?%s[^>]+?%s", prop, "content=$HTML_ATTR")
    patterns.add(Pattern.compile(regex))
    return patterns
  }

  fun buildPatterns(properties: List<String>?): List<Pattern>? {
    if (properties == null || properties.isEmpty()) {
      return null
    }
    val patterns = ArrayList<Pattern>()
    for (p in properties) {
      val list = buildOgPatterns(p)
      if (list != null) {
        patterns.addAll(list)
      }
    }
    return patterns
  }
}
