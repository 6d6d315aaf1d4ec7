package polaris.downloader.instagram.ui.widget

import android.content.Context
import android.widget.Toast

/**
 * The app's toast; every screen shows its short messages through it.
 */
object AppToast {
    /**
     * A null context throws at !!; the toast keeps the application context, not an activity.
     */
    @JvmStatic
    fun makeText(context: Context?, textRes: Int, duration: Int): Toast =
        Toast.makeText(context!!.applicationContext, textRes, duration)

    @JvmStatic
    fun makeText(context: Context?, text: CharSequence, duration: Int): Toast =
        Toast.makeText(context!!.applicationContext, text, duration)
}
