package polaris.downloader.instagram.util

import android.webkit.MimeTypeMap

object FileUtils {
    /** The MIME type from the file's extension, or null when it has none that Android knows. */
    @JvmStatic
    fun getMimeType(path: String?): String? {
        // A path without a dot gives an empty extension, which maps to null.
        val extension = path?.substringAfterLast('.', "")?.lowercase() ?: return null
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            ?: if (extension == "mp4") "video/mp4" else if (extension == "jpg" || extension == "jpeg") "image/jpeg" else null
    }

    @JvmStatic
    fun isVideoFile(path: String?): Boolean = getMimeType(path)?.startsWith("video") == true
}
