/*
 * Reads storage totals through StatFs and formats byte counts for display. A path that StatFs
 * rejects counts as zero bytes, so getUsedPercent returns 0 for it and never divides by zero.
 */
package polaris.downloader.instagram.util

import android.content.Context
import android.os.Environment
import android.os.StatFs
import java.util.Locale

object DownloadUtil {
    /** The root of the folders a user may browse for downloads: the shared external storage. */
    @JvmStatic
    fun getDownloadRoot(context: Context, external: Boolean): String =
        Environment.getExternalStorageDirectory().path

    @JvmStatic
    fun getTotalSize(path: String): Long = try {
        StatFs(path).totalBytes
    } catch (e: IllegalArgumentException) {
        0
    }

    @JvmStatic
    fun getAvailableSize(path: String): Long = try {
        StatFs(path).availableBytes
    } catch (e: IllegalArgumentException) {
        0
    }

    @JvmStatic
    fun getUsedPercent(path: String): Int {
        val total = getTotalSize(path)
        // Used share in whole percent, rounded down. For example, a 64 GB total with 16 GB free
        // gives 48·100/64 = 75.
        return if (total <= 0) 0 else ((total - getAvailableSize(path)) * 100 / total).toInt()
    }

    @JvmStatic
    fun formatSize(bytes: Long): String {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var size = bytes.toDouble()
        var unit = 0
        // Divides by 1024 until the value is under 1024 or TB is reached. 512 gives "512 B", 1536
        // gives "1.5 KB", and bytes stay whole numbers.
        while (size >= 1024 && unit < units.size - 1) {
            size /= 1024
            unit++
        }
        return String.format(Locale.US, if (unit == 0) "%.0f %s" else "%.1f %s", size, units[unit])
    }
}
