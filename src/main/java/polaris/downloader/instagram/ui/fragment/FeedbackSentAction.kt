/*
 * Reads the feedback Editable only when invoked, so the logged msg parameter holds its text at
 * that moment, then shows a short toast in the given activity.
 */
package polaris.downloader.instagram.ui.fragment

import android.text.Editable
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import polaris.downloader.instagram.analytics.Analytics
import polaris.downloader.instagram.ui.widget.AppToast

class FeedbackSentAction(private val message: Editable, private val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        Analytics.getInstance().logEvent("setting_rateus_feeback", "msg", message.toString())
        AppToast.makeText(activity, R.string.dk, Toast.LENGTH_SHORT).show()
    }
}
