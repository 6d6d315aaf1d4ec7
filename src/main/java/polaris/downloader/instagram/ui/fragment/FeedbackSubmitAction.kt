/*
 * Defines a file-private callback that reports typed feedback to analytics, then shows a
 * confirmation toast.
 */
package polaris.downloader.instagram.ui.fragment

import android.text.Editable
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import polaris.downloader.instagram.analytics.Analytics
import polaris.downloader.instagram.ui.widget.AppToast

/**
 * Logs the entered feedback text and shows a toast.
 */
private class FeedbackSubmitAction(
    private val feedback: Editable,
    private val activity: FragmentActivity
) : () -> Unit {
    override fun invoke() {
        // The Editable is read when the callback runs, so the logged text is the field's content
        // at that moment.
        Analytics.getInstance().logEvent("setting_rateus_feeback", "msg", feedback.toString())
        AppToast.makeText(
            activity, R.string.df, Toast.LENGTH_SHORT
        ).show()
    }
}
