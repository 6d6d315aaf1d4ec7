/*
 * Shows a titled confirm/cancel dialog and reports the user's choice through an optional Callback.
 * onCreate inflates the layout, sets the title from titleResId and wires both buttons to onClick,
 * which calls the matching callback method, dismisses the dialog and logs an Analytics event. The
 * back key counts as cancel: it runs the default dialog handling, then calls onCancel and logs the
 * same cancel event.
 */
package polaris.downloader.instagram.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import polaris.downloader.instagram.analytics.Analytics

/**
 * callback may be null, in which case a choice only closes the dialog and logs it.
 */
class PrivateLinkDialog(private val activity: Activity, private val titleResId: Int, private val callback: Callback?) : Dialog(activity), View.OnClickListener {

    override fun onBackPressed() {
        super.onBackPressed()
        if (this.callback != null) {
            this.callback.onCancel()
        }
        Analytics.getInstance().logEvent("private_link_cancel")
    }

    override fun onClick(v: View) {
        val id = v.id
        val event: String
        when (id) {
            R.id.ix -> {
                if (this.callback != null) {
                    this.callback.onCancel()
                }
                // An IllegalArgumentException from dismiss is swallowed, so the event below is
                // still logged.
                try {
                    dismiss()
                } catch (ex: IllegalArgumentException) {
                }

                event = "private_link_cancel"
            }
            R.id.jl -> {
                if (this.callback != null) {
                    this.callback.onConfirm()
                }
                try {
                    dismiss()
                } catch (ex: IllegalArgumentException) {
                }

                event = "private_link_click"
            }
            else -> return
        }
        // Reached only from the two known buttons, each of which assigns event before this line.
        Analytics.getInstance().logEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.av)
        // Outside touches do not close it, but the back key still does through onBackPressed.
        setCanceledOnTouchOutside(false)
        val confirm = findViewById(R.id.jl) as Button
        val cancel = findViewById(R.id.ix) as Button
        // Looked up as nullable, so a layout without a title view leaves the dialog untitled
        // instead of failing.
        val title = findViewById(R.id.title) as TextView?
        title?.setText(this.titleResId)
        confirm.setOnClickListener(this)
        cancel.setOnClickListener(this)
    }

    interface Callback {
        fun onCancel()

        fun onConfirm()
    }
}
