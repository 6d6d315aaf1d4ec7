/*
 * Shows a purchase dialog for removing ads, with the current price and the original price struck
 * through. show inflates the layout, wires both buttons to this object as click listener and
 * records which promotion triggered it. onClick reads those flags to log matching analytics
 * events. A buy click dismisses the dialog and starts the "adfree" purchase. Each call to show
 * builds a new dialog and replaces the stored view references.
 */
package polaris.downloader.instagram.billing

import android.app.Activity
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import polaris.downloader.instagram.analytics.Analytics

class AdFreeDialog(private val activity: Activity) : View.OnClickListener {

    private var priceView: TextView? = null
    private var originalPriceView: TextView? = null
    private var buyButton: TextView? = null
    private var closeButton: ImageView? = null
    private var dialog: AlertDialog? = null
    private var isPromotion = false
    private var isIconPromotion = false

    fun show(price: String, originalPrice: String, isPromotion: Boolean, isIconPromotion: Boolean) {
        this.isPromotion = isPromotion
        this.isIconPromotion = isIconPromotion

        // The layout is inflated without a parent, because the dialog supplies its own container
        // through setView.
        val view = LayoutInflater.from(activity).inflate(R.layout.cj, null, false)

        originalPriceView = view.findViewById(R.id.j_)
        priceView = view.findViewById(R.id.kg)
        originalPriceView?.text = originalPrice
        // strike through the original price
        originalPriceView?.paint?.flags = 16
        priceView?.text = price

        buyButton = view.findViewById(R.id.bl)
        closeButton = view.findViewById(R.id.bk)
        buyButton?.setOnClickListener(this)
        closeButton?.setOnClickListener(this)

        val builder = AlertDialog.Builder(activity)
        dialog = builder.create()
        dialog!!.window.setBackgroundDrawableResource(R.color.eo)
        dialog!!.setView(view)
        // Touching outside does not dismiss the dialog, so it closes only through the two buttons
        // or back navigation.
        dialog!!.setCanceledOnTouchOutside(false)

        // Nothing is shown or logged for a finishing activity, so show events count only dialogs
        // that were actually displayed.
        if (!activity.isFinishing) {
            dialog!!.show()
            Analytics.getInstance().logEvent("adfree_total_show")
            // The promotion flag wins over the icon flag. When both are set, only the promotion
            // event is logged.
            if (this.isPromotion) {
                Analytics.getInstance().logEvent("adfree_promote_show")
            } else if (this.isIconPromotion) {
                Analytics.getInstance().logEvent("adfree_icon_show")
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bl -> {
                dialog?.dismiss()
                // A fresh BillingManager is created per click. The dialog is dismissed before the
                // purchase flow begins.
                BillingManager(activity).startPurchase(null, "adfree", null, null)
                Analytics.getInstance().logEvent("adfree_total_buy_click")
                if (isPromotion) {
                    Analytics.getInstance().logEvent("adfree_promote_buy_click")
                } else if (isIconPromotion) {
                    Analytics.getInstance().logEvent("adfree_icon_buy_click")
                }
            }
            // The close button dismisses the dialog and logs a total cancel, plus a
            // promotion-specific cancel when isPromotion is set.
            R.id.bk -> {
                dialog?.dismiss()
                Analytics.getInstance().logEvent("adfree_total_cancel_click")
                if (isPromotion) {
                    Analytics.getInstance().logEvent("adfree_promote_buy_cancle ")
                }
            }
        }
    }
}
