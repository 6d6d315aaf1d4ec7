package polaris.downloader.instagram.util

import android.content.Context
import java.io.File

object StoragePaths {
    /** The download folder on a storage volume: the volume's own folder of this app, which it may write without permission. */
    @JvmStatic
    fun resolveDownloadPath(volumePath: String, context: Context): String {
        // Entries can be null for an unavailable volume; with no match, the volume root is
        // returned.
        val appDir = context.getExternalFilesDirs(null).firstOrNull { it != null && it.path.startsWith(volumePath) }
        return (appDir ?: File(volumePath)).path
    }

    /**
     * True when the folder exists (or can be made) and a file can be written in it.
     * @throws DownloadException when the path is empty and [throwOnError] is set
     */
    @JvmStatic
    @Throws(DownloadException::class)
    fun checkWritable(path: String?, name: String?, throwOnError: Boolean): Boolean {
        if (path.isNullOrEmpty()) {
            if (throwOnError) throw DownloadException("no folder")
            return false
        }
        val dir = File(path)
        if (!dir.exists() && !dir.mkdirs()) return false
        // Without a name, a hidden probe file is created and deleted afterwards; a named file is
        // kept.
        val probe = File(dir, name ?: ".write_probe")
        return try {
            // A file that already exists also counts as writable.
            probe.createNewFile() || probe.exists()
        } catch (e: Exception) {
            false
        } finally {
            if (name == null) probe.delete()
        }
    }
}
