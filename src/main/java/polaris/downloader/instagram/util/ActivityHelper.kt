package polaris.downloader.instagram.util

import android.app.Activity
import android.view.WindowManager

object ActivityHelper {
    /** Keeps a web page's input fields above the soft keyboard. */
    @JvmStatic
    fun applyDefaults(activity: Activity) {
        // Replaces the window's whole soft-input mode, including any state flags.
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
