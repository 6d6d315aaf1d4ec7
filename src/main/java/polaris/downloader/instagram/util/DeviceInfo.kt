/*
 * Static helpers read device facts from the platform: display width, default locale language,
 * whether a package is installed, and the configuration's mobile country code.
 */
package polaris.downloader.instagram.util

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.view.WindowManager
import java.util.Locale

object DeviceInfo {

    @JvmStatic
    fun screenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        // The width is in pixels, from the size Display.getSize reports for the default display.
        wm.defaultDisplay.getSize(size)

        return size.x
    }

    @JvmStatic
    fun language(): String {
        return Locale.getDefault().language
    }

    @JvmStatic
    fun isPackageInstalled(context: Context, pkgName: String): Boolean {
        // An empty name returns false without asking the package manager; an unknown package
        // surfaces as NameNotFoundException and also gives false.
        if(pkgName.isEmpty()) return false
        return try {
            context.packageManager.getPackageInfo(pkgName, 0)
            true
        } catch (exc: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Mobile country code of the current configuration.
     */
    @JvmStatic
    fun mcc(context: Context): Int {
        return context.resources.configuration.mcc
    }
}
