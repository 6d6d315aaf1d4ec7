package polaris.downloader.instagram.util

import android.util.Base64
import java.nio.charset.StandardCharsets

object TextCodec {
    /**
     * Returns an empty string if src is null
     */
    fun encodeBase64(src: String?): String {
        // Base64.DEFAULT adds line breaks to the output, and these survive the join.
        return src?.let { Base64.encodeToString(it.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT) } ?: ""
    }

    fun joinEncoded(textList: Collection<String?>): String {
        // "_" is not in the standard Base64 alphabet, so it never appears inside an encoded item.
        // An empty collection gives "".
        return textList.map { encodeBase64(it) }.joinToString("_")
    }

    /**
     * Returns an empty string if src is null
     * @throws IllegalArgumentException if src is malformed
     */
    fun decodeBase64(src: String?): String {
        return src?.let { String(Base64.decode(it, Base64.DEFAULT), StandardCharsets.UTF_8) } ?: ""
    }

    fun splitAndDecode(text: String?): List<String> {
        // Null gives an empty list, but "" gives a list holding one empty string. So joinEncoded
        // of an empty collection does not round-trip to an empty list.
        return text?.split("_")?.map { decodeBase64(it) } ?: ArrayList()
    }
}
