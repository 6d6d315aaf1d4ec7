/*
 * Shows an update prompt in an AlertDialog built from a custom layout, in two variants. show makes
 * a forced prompt with no close button, where the back key finishes the activity and ends the
 * process. showAndRecordTime makes a dismissible prompt and stores the moment it appeared in the
 * app preferences. Both send button clicks through onClick, which either opens a store page via
 * openMarket or dismisses. The activity and dialog fields hold whatever the latest show call set,
 * so dismiss and openMarket act on that most recent dialog.
 */
package polaris.downloader.instagram.ui.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import polaris.downloader.instagram.App
import polaris.downloader.instagram.analytics.RemoteConfigHelper

class UpdateDialog : View.OnClickListener {
    /**
     * Null until a show method runs, so openMarket starts nothing before then because every
     * startActivity call goes through a safe call.
     */
    private var activity: Activity? = null
    private var updateButton: Button? = null
    private var closeButton: Button? = null
    private var messageView: TextView? = null
    private var titleView: TextView? = null
    private var dialog: AlertDialog? = null
    
    /**
     * An empty or missing remote value "force_update_source" opens the Play Store app page and
     * falls back to the web store page. Any other value is opened as a URI with a plain view
     * intent.
     */
    private fun openMarket() {
        val source = RemoteConfigHelper.getString("force_update_source")
        
        if (TextUtils.isEmpty(source)) {
            try {
                val marketIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=instake.repost.instagramphotodownloader.instagramvideodownloader")
                )
                // Pinning the package means the intent throws ActivityNotFoundException when the
                // Play Store app is absent, which is what triggers the browser fallback below.
                marketIntent.setPackage(PLAY_PACKAGE)
                activity?.startActivity(marketIntent)
            } catch (activityNotFound: ActivityNotFoundException) {
                try {
                    activity?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=instake.repost.instagramphotodownloader.instagramvideodownloader")
                        )
                    )
                } catch (exception: Exception) {
                }
            }

        } else {
            // Any non-empty config value is parsed as a URI as it stands, whether it is a market
            // link or a web link.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(source))
            activity?.startActivity(intent)
        }
    }

    /**
     * Does nothing if no dialog has been created yet.
     */
    fun dismiss() {
        dialog?.dismiss()
    }

    /**
     * Forced variant that wires only the update button and attaches the back-key listener that
     * exits the app.
     */
    fun show(context: Activity, message: String, title: String) {
        this.activity = context
        val content = LayoutInflater.from(context).inflate(R.layout.aw, null, false)
        this.updateButton = content.findViewById(R.id.o_)
        this.updateButton?.setOnClickListener(this)
        this.messageView = content.findViewById(R.id.dd)
        this.titleView = content.findViewById(R.id.title)
        this.titleView?.text = title
        this.messageView?.text = message
        dialog = AlertDialog.Builder(context)
            .create()
        dialog?.setView(content)
        // Outside touches can't close this dialog, so the update button and the back key are the
        // only ways out.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(ExitOnBackKeyListener(context))
        // The dialog is still created when the activity is finishing, but it is not shown.
        if (!context.isFinishing) {
            dialog?.show()
        }
    }

    /**
     * Dismissible variant. A null title or message keeps whatever text the layout already has.
     */
    fun showAndRecordTime(context: Activity, message: String?, title: String?) {
        this.activity = context
        val content = LayoutInflater.from(context).inflate(R.layout.aw, null, false)
        this.closeButton = content.findViewById(R.id.gz)
        this.closeButton?.visibility = View.VISIBLE
        this.closeButton?.setOnClickListener(this)
        this.updateButton = content.findViewById(R.id.o_)
        this.updateButton?.setOnClickListener(this)
        this.messageView = content.findViewById(R.id.dd)
        this.titleView = content.findViewById(R.id.title)
        if (null != title) {
            this.titleView?.text = title
        }
        if (null != message) {
            this.messageView?.text = message
        }
        dialog = AlertDialog.Builder(context)
            .create()
        dialog?.setView(content)
        // No key listener is set, so the back key only closes this dialog instead of exiting the
        // app.
        dialog?.setCanceledOnTouchOutside(true)
        if (this.activity != null && !context.isFinishing) {
            dialog?.show()
            try {
                // The time is stored only when the dialog is actually shown. Preference errors are
                // swallowed so they can't undo the display.
                App.instance.getPreferences().updateDialogShowTime = System.currentTimeMillis()
            } catch (exception: Exception) {
            }
        }
    }

    /**
     * Clicks from any other view, or a null view, match neither branch and are ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.o_ -> {
                this.openMarket()
            }
            R.id.gz -> {
                dialog?.dismiss()
            }
        }
    }

    /**
     * Finishes the activity and exits the process when the back key is pressed.
     */
    private class ExitOnBackKeyListener internal constructor(private val activity: Activity?) :
        DialogInterface.OnKeyListener {
        /**
         * Returns true for every key, so the dialog consumes all key events. With a null activity,
         * the back key is consumed with no effect.
         */
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            if (keyCode == KeyEvent.KEYCODE_BACK && activity != null) {
                activity.finish()
                System.exit(0)
                throw RuntimeException(
                    "System.exit returned normally, while it was supposed to halt JVM."
                )
            }
            return true
        }
    }

    companion object {

        /**
         * The Play Store app's package name, used to pin the market intent.
         */
        private const val PLAY_PACKAGE = "com.android.vending"

    }
}
