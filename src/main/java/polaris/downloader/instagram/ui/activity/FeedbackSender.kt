/*
 * Callback that records the user's feedback text as an analytics event, then confirms with a short
 * toast.
 */
package polaris.downloader.instagram.ui.activity

import android.text.Editable
import android.widget.Toast
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import polaris.downloader.instagram.analytics.Analytics
import polaris.downloader.instagram.ui.widget.AppToast

class FeedbackSender(private val feedback: Editable, private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // The Editable is read only when invoked, so edits made after construction are included.
        Analytics.getInstance().logEvent("setting_rateus_feeback", "msg", feedback.toString())
        AppToast.makeText(activity, R.string.feedback_sent, Toast.LENGTH_SHORT).show()
    }
}
