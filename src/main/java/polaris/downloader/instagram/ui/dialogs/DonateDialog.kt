/*
 * Builds and shows a non-cancelable donation dialog with four price tiers, then reacts to taps
 * inside it. show() must run first: it inflates the layout, stores the price labels, rows,
 * checkboxes and support text in fields, and registers this object as the click listener, so
 * onClick only ever sees views that show() found. Selecting a tier, by its row container or its
 * checkbox, checks that box alone and rewrites the support text with that tier's price. Tapping
 * the support text starts a BillingManager purchase for the checked tier, the close icon dismisses
 * the dialog, and showing, closing and buying each log an Analytics event.
 */
package polaris.downloader.instagram.ui.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import polaris.downloader.instagram.analytics.Analytics
import polaris.downloader.instagram.billing.BillingManager
import polaris.downloader.instagram.ui.widget.AppToast

/**
 * The prices are both display strings and the values forwarded to startPurchase; an empty string
 * marks a tier with no price, and any empty price blocks every purchase in onClick.
 */
class DonateDialog(mContext: Activity, price1: String, price2: String, price3: String, price4: String) : View.OnClickListener {

    /**
     * The view fields are filled by show() and stay null until then, which is why they are read
     * through ?.
     */
    private var price1View: TextView? = null
    private var price2View: TextView? = null
    private var price3View: TextView? = null
    private var price4View: TextView? = null
    private var supportBondText: TextView? = null
    private var level1CheckBox: CheckBox? = null
    private var level2CheckBox: CheckBox? = null
    private var level3CheckBox: CheckBox? = null
    private var level4CheckBox: CheckBox? = null
    private var price1Row: View? = null
    private var price2Row: View? = null
    private var price3Row: View? = null
    private var price4Row: View? = null
    private val activity: Activity = mContext
    private val price1: String = price1
    private val price2: String = price2
    private val price3: String = price3
    private val price4: String = price4
    /**
     * Kept so the close branch in onClick can dismiss the dialog that show() created; calling
     * show() again replaces it.
     */
    private var dialog: AlertDialog? = null

    fun show() {
        // Inflated without a parent because the view is attached afterwards through setView on the
        // AlertDialog.
        val view = LayoutInflater.from(this.activity).inflate(R.layout.aq, null as ViewGroup?, false)
        this.price1View = view.findViewById(R.id.e1)
        this.price2View = view.findViewById(R.id.e3)
        this.price3View = view.findViewById(R.id.e5)
        this.price4View = view.findViewById(R.id.e7)

        this.price1Row = view.findViewById(R.id.e2)
        this.price2Row = view.findViewById(R.id.e4)
        this.price3Row = view.findViewById(R.id.e6)
        this.price4Row = view.findViewById(R.id.e8)

        this.supportBondText = view.findViewById(R.id.dw)
        this.level1CheckBox = view.findViewById(R.id.cs)
        this.level2CheckBox = view.findViewById(R.id.ct)
        this.level3CheckBox = view.findViewById(R.id.cu)
        this.level4CheckBox = view.findViewById(R.id.cv)

        // The checkboxes and the row containers below all route to the same onClick, which tells
        // them apart by view id; the support text also acts as the buy button.
        this.level1CheckBox?.setOnClickListener(this)
        this.level2CheckBox?.setOnClickListener(this)
        this.level3CheckBox?.setOnClickListener(this)
        this.level4CheckBox?.setOnClickListener(this)
        this.supportBondText?.setOnClickListener(this)

        var exitButton = view.findViewById(R.id.e9) as ImageView
        exitButton.setOnClickListener(this)

        var level1Button = view.findViewById(R.id.dl) as RelativeLayout
        level1Button.setOnClickListener(this)
        var level2Button = view.findViewById(R.id.dp) as RelativeLayout
        level2Button.setOnClickListener(this)
        var level3Button = view.findViewById(R.id.dq) as RelativeLayout
        level3Button.setOnClickListener(this)
        var level4Button = view.findViewById(R.id.dr) as RelativeLayout
        level4Button.setOnClickListener(this)


        // With a price, the support text is the format string filled with price1, e.g. price1
        // "0.99" becomes its argument; without one it is a fixed string. INVISIBLE hides the row
        // but keeps its layout space.
        if (TextUtils.isEmpty(price1)) {
            price1Row?.visibility = View.VISIBLE
            price1View?.text = ""
            supportBondText?.text = activity.getString(R.string.i_)
        } else {
            price1Row?.visibility = View.INVISIBLE
            price1View?.text = price1
            supportBondText?.text = String.format(activity.getString(R.string.ia), price1)
        }

        // Tiers two to four repeat the same visibility and label pattern but leave the support
        // text alone.
        if (TextUtils.isEmpty(price2)) {
            price2Row?.visibility = View.VISIBLE
            price2View?.text = ""
        } else {
            price2Row?.visibility = View.INVISIBLE
            price2View?.text = price2
        }

        if (TextUtils.isEmpty(price3)) {
            price3Row?.visibility = View.VISIBLE
            price3View?.text = ""
        } else {
            price3Row?.visibility = View.INVISIBLE
            price3View?.text = price3
        }

        if (TextUtils.isEmpty(price4)) {
            price4Row?.visibility = View.VISIBLE
            price4View?.text = ""
        } else {
            price4Row?.visibility = View.INVISIBLE
            price4View?.text = price4
        }

        Log.d("donate-", "showDonateDialog" + price1 + "-" + price2 + "-3-" + price3 + "-4-" + price4)

        this.dialog = AlertDialog.Builder(activity).create()
        this.dialog?.setView(view)
        // Back presses and outside touches cannot close it, leaving the close icon handled in
        // onClick as the in-dialog way out.
        this.dialog?.setCancelable(false)
        this.dialog?.setCanceledOnTouchOutside(false)
        // Showing a dialog on a finishing activity can throw a window token error, so the show is
        // skipped, and the show event is then not logged either.
        if (!this.activity.isFinishing) {
            this.dialog?.show()
            Analytics.getInstance().logEvent("donate_windows_show")
        }
    }

    /**
     * Each tier has two clickable views, its RelativeLayout row and its CheckBox, and both ids
     * lead to one branch; ids not listed fall through with no effect. Tapping a checked box
     * toggles it off first, so every branch sets all four states explicitly to leave exactly one
     * checked.
     */
    override fun onClick(view: View?) {

        val id = view?.id
        if (id == R.id.dl || id == R.id.cs) {
            supportBondText?.text = String.format(activity.getString(R.string.ia), price1)
            level1CheckBox?.isChecked = true
            level2CheckBox?.isChecked = false
            level3CheckBox?.isChecked = false
            level4CheckBox?.isChecked = false
        } else if (id == R.id.dp || id == R.id.ct) {
            // Example: tapping tier two's row with price2 "2.99" formats the support text with
            // "2.99" and leaves only level2CheckBox checked.
            supportBondText?.text = String.format(activity.getString(R.string.ia), price2)
            level1CheckBox?.isChecked = false
            level2CheckBox?.isChecked = true
            level3CheckBox?.isChecked = false
            level4CheckBox?.isChecked = false
        } else if (id == R.id.dq || id == R.id.cu) {
            supportBondText?.text = String.format(activity.getString(R.string.ia), price3)
            level1CheckBox?.isChecked = false
            level2CheckBox?.isChecked = false
            level3CheckBox?.isChecked = true
            level4CheckBox?.isChecked = false
        } else if (id == R.id.dr || id == R.id.cv) {
            supportBondText?.text = String.format(activity.getString(R.string.ia), price4)
            level1CheckBox?.isChecked = false
            level2CheckBox?.isChecked = false
            level3CheckBox?.isChecked = false
            level4CheckBox?.isChecked = true
        } else if (id == R.id.e9) {
            (if(this.dialog==null) null else this.dialog)?.dismiss()
            // The toast and the cancel event follow whether or not a dialog existed to dismiss.
            AppToast.makeText(this.activity, R.string.ig, Toast.LENGTH_SHORT).show()
            Analytics.getInstance().logEvent("donate_windows_cancle")
        } else if (id == R.id.dw) {
            // A purchase is attempted only when all four prices are known; if any is empty, a
            // toast is shown instead and nothing is bought.
            if (!TextUtils.isEmpty(price1) && !TextUtils.isEmpty(price2)
                    && !TextUtils.isEmpty(price3) && !TextUtils.isEmpty(price4)) {
                // A new BillingManager is made per tap; the first checked box in tier order picks
                // the product id and price, and if none is checked no purchase starts but the log
                // line below still runs.
                val b1 = BillingManager(this.activity)
                if (level1CheckBox?.isChecked!!) {
                    b1.startPurchase(null, "", "level1_donate", price1)
                    Analytics.getInstance().logEvent("donate_windows_level1_buy")
                } else if (level2CheckBox?.isChecked!!) {
                    b1.startPurchase(null, "", "level2_donate", price2)
                    Analytics.getInstance().logEvent("donate_windows_level2_buy")
                } else if (level3CheckBox?.isChecked!!) {
                    b1.startPurchase(null, "", "level3_donate", price3)
                    Analytics.getInstance().logEvent("donate_windows_level3_buy")
                } else if (level4CheckBox?.isChecked!!) {
                    b1.startPurchase(null, "", "level4_donate", price4)
                    Analytics.getInstance().logEvent("donate_windows_level4_buy")
                }
                Log.d("donate--", "donate_now")
            } else {
                AppToast.makeText(this.activity, R.string.f2, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
