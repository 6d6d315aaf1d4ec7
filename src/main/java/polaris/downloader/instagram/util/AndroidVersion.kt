/*
 * Reads the device's API level from Build.VERSION.SDK_INT.
 */
package polaris.downloader.instagram.util

import android.os.Build

object AndroidVersion {
    @JvmStatic
    fun getSdkInt(): Int = Build.VERSION.SDK_INT
}
