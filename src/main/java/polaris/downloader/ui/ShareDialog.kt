/*
 * Shows a dialog built from sharelink_layout and forwards its two button presses to ShareListener.
 * show fills the views in one of two modes: simple sets an OK label, uses the appName string and
 * hides the play_store layout; otherwise it fills the rating, rating-count and install-count texts
 * and uses appNameRes. onClick relies on show having stored the listener and dialog, and dismisses
 * the dialog after each callback. Unlike RatingDialog, errors while building the dialog are not
 * caught here.
 */
package polaris.downloader.ui

import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import android.app.Activity
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class ShareDialog(private val activity: Activity) : View.OnClickListener {
    private var logoImage: ImageView? = null
    private var appNameText: TextView? = null
    private var downloadCountText: TextView? = null
    private var rateCountText: TextView? = null
    private var playStoreLayout: LinearLayout? = null
    private var descText: TextView? = null
    private var rateText: TextView? = null
    private var listener: ShareListener? = null
    private var actionButton: Button? = null
    private var cancelButton: Button? = null
    private var dialog: AlertDialog? = null

    fun show(
        simple: Boolean,
        logoRes: Int,
        titleDes: String,
        appName: String,
        appNameRes: Int,
        rates: String,
        rateCount: String,
        installCount: String,
        colorMode: Int,
        listener: ShareListener
    ) {
        // Holds a color resource id, not a resolved color; it is resolved only when the action
        // button's text color is set.
        var accentColor = R.color.accent_color
        this.listener = listener
        val itemView = LayoutInflater.from(activity).inflate(R.layout.sharelink_layout, null, false)
        descText = itemView.findViewById(R.id.desc) as TextView
        logoImage = itemView.findViewById(R.id.logo) as ImageView
        appNameText = itemView.findViewById(R.id.app_name) as TextView
        rateText = itemView.findViewById(R.id.rate) as TextView
        rateCountText = itemView.findViewById(R.id.rate_counts) as TextView
        downloadCountText = itemView.findViewById(R.id.download_counts) as TextView
        playStoreLayout = itemView.findViewById(R.id.play_store) as LinearLayout
        actionButton = itemView.findViewById(R.id.action_click) as Button
        cancelButton = itemView.findViewById(R.id.cancel_click) as Button
        actionButton?.setOnClickListener(this)
        cancelButton?.setOnClickListener(this)
        descText?.text = titleDes
        logoImage?.setImageResource(logoRes)
        // Only colorMode 1 switches to the blue accent; any other value keeps the default.
        if (colorMode == 1) {
            accentColor = R.color.accent_color_blue
        }
        actionButton?.setTextColor(activity.resources.getColor(accentColor))
        // Simple mode ignores rates, rateCount, installCount and appNameRes, while the full mode
        // ignores appName.
        if (simple) {
            actionButton?.setText(R.string.ok)
            appNameText?.text = appName
            playStoreLayout?.visibility = View.GONE
        } else {
            rateText?.text = rates
            rateCountText?.text = rateCount
            downloadCountText?.text = installCount
            appNameText?.setText(appNameRes)
        }
        dialog = AlertDialog.Builder(activity).create()
        dialog!!.setView(itemView)
        // Tapping outside cancels the dialog without calling onAction or onCancel.
        dialog!!.setCanceledOnTouchOutside(true)
        // When the activity is finishing, nothing is shown and onShown is not called.
        if (!activity.isFinishing) {
            dialog!!.show()
            listener.onShown()
        }
    }

    /**
     * Clicks from views other than the two buttons are ignored and leave the dialog open.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.action_click -> {
                if (listener != null) {
                    listener!!.onAction()
                }
                dialog!!.dismiss()
            }
            R.id.cancel_click -> {
                if (listener != null) {
                    listener!!.onCancel()
                }
                dialog!!.dismiss()
            }
        }
    }

    /**
     * onShown fires only after the dialog is displayed; onAction and onCancel run before the
     * dialog is dismissed.
     */
    interface ShareListener {
        fun onShown()

        fun onAction()

        fun onCancel()
    }
}
