/*
 * A plain Dialog without a title bar that shows one string resource. Its only button first
 * notifies the listener and then dismisses the dialog. onClose has an empty default, so callers
 * override it only when needed.
 */
package polaris.downloader.instagram.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.TextView
import instake.repost.instagramphotodownloader.instagramvideodownloader.R

/** A message with one button that closes it. */
class NoticeDialog(activity: Activity, private val messageRes: Int, private val listener: Listener) : Dialog(activity) {

    interface Listener {
        fun onClose() {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, since Android requires window features to be requested
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.notice_dialog)
        findViewById<TextView>(R.id.notice_message).setText(messageRes)
        findViewById<Button>(R.id.notice_ok).setOnClickListener {
            listener.onClose()
            dismiss()
        }
    }
}
