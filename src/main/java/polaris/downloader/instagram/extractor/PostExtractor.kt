package polaris.downloader.instagram.extractor

import java.util.regex.Pattern

object PostExtractor {
    /**
     * Letters and digits of any script plus underscore: "#café_1!" yields "#café_1".
     */
    private val HASHTAG = Pattern.compile("#[\\p{L}\\p{N}_]+")

    /** The hashtags of a caption, joined by spaces; null when it has none. */
    @JvmStatic
    fun extractHashtags(caption: String?): String? {
        if (caption == null) return null
        val matcher = HASHTAG.matcher(caption)
        val tags = ArrayList<String>()
        while (matcher.find()) tags.add(matcher.group())
        // Order of appearance is kept, and so are repeats.
        return if (tags.isEmpty()) null else tags.joinToString(" ")
    }
}
