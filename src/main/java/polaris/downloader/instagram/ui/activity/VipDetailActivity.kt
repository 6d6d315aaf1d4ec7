/*
 * Shows a paid-plan screen with monthly, yearly and one-time options, lets the user pick one, and
 * starts a purchase through BillingManager, logging analytics events along the way. onCreate
 * injects the settings, binds the views, registers this activity as their click listener, fills
 * the price labels from stored settings, and hides the buy button if a purchase is already
 * recorded. onClick then routes each tap by view id. The plan containers restyle the three rows
 * and write the shared selectedPlan string, the buy button passes that string to startPurchase,
 * and the restore text runs billing setup.
 */
package polaris.downloader.instagram.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import java.math.BigDecimal
import javax.inject.Inject
import polaris.downloader.instagram.App
import polaris.downloader.instagram.analytics.Analytics
import polaris.downloader.instagram.billing.BillingManager
import polaris.downloader.instagram.di.injector
import polaris.downloader.instagram.settings.AppSettings
import polaris.downloader.instagram.ui.widget.AppToast
import polaris.downloader.instagram.util.StatusBarUtils
import polaris.downloader.instagram.videoplayer.PriceParser

class VipDetailActivity : BaseActivity(), View.OnClickListener {

    private var restoreButton: TextView? = null
    /**
     * Both flags start false and choose which analytics event names are logged on show, plan
     * click, buy and cancel; isPromote is checked before isIconEntry.
     */
    private var isPromote = false
    private var isIconEntry = false

    /**
     * Holds the pieces of the stored price string split on "|": index 0 is shown as the monthly
     * price and index 1 as the yearly price.
     */
    private var priceList: List<String> = emptyList()
    @Inject
    lateinit var userPrefs: AppSettings
    /**
     * Plan identifier handed to startPurchase. Each plan container tap sets it to "monthly",
     * "yearly" or "adfree_v2", and the buy analytics event is chosen by matching these same
     * strings.
     */
    private var selectedPlan = "yearly"

    private var originalPriceText: TextView? = null
    private var yearlyPriceText: TextView? = null
    private var monthlyPriceText: TextView? = null
    private var onetimePriceText: TextView? = null
    private var buyButton: TextView? = null
    private var alreadyPurchasedText: TextView? = null
    private var closeImage: ImageView? = null
    /**
     * Dismissed by the buy and close branches before they do their own work.
     */
    private var dialog: AlertDialog? = null


    private var monthlyRadio: RadioButton? = null
    private var yearlyRadio: RadioButton? = null
    private var onetimeRadio: RadioButton? = null

    private var monthlyContainer: ConstraintLayout? = null
    private var yearlyContainer: ConstraintLayout? = null
    private var onetimeContainer: ConstraintLayout? = null

    private var monthlyTitleText: TextView? = null
    private var yearlyTitleText: TextView? = null
    private var onetimeTitleText: TextView? = null

    /**
     * Dispatches on the tapped view's id and ignores unknown ids or a null view through the else
     * branch.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            // Each of the three plan branches checks its own radio, applies the highlight colours
            // and drawable ck to its row, and resets the other two rows to colour ed with no
            // background, so only one row ever looks selected.
            R.id.ro -> {
                Analytics.getInstance().logEvent(if (isPromote) "Subscribe_promote_monthly_click" else "Subscribe_monthly_click")
                monthlyRadio?.isChecked = true
                monthlyTitleText?.setTextColor(ContextCompat.getColor(this, R.color.ec))
                monthlyPriceText?.setTextColor(ContextCompat.getColor(this, R.color.a7))
                monthlyContainer?.setBackgroundResource(R.drawable.ck)
                selectedPlan = "monthly"

                yearlyRadio?.isChecked = false
                yearlyTitleText?.setTextColor(ContextCompat.getColor(this, R.color.ed))
                yearlyPriceText?.setTextColor(ContextCompat.getColor(this, R.color.ed))
                yearlyContainer?.background = null

                onetimeRadio?.isChecked = false
                onetimeTitleText?.setTextColor(ContextCompat.getColor(this, R.color.ed))
                onetimePriceText?.setTextColor(ContextCompat.getColor(this, R.color.ed))
                onetimeContainer?.background = null
            }
            R.id.rq -> {
                Analytics.getInstance().logEvent(if (isPromote) "Subscribe_promote_yearly_click" else "Subscribe_yearly_click")
                yearlyRadio?.isChecked = true
                yearlyTitleText?.setTextColor(ContextCompat.getColor(this, R.color.a7))
                yearlyPriceText?.setTextColor(ContextCompat.getColor(this, R.color.ec))
                yearlyContainer?.setBackgroundResource(R.drawable.ck)
                selectedPlan = "yearly"

                monthlyRadio?.isChecked = false
                monthlyTitleText?.setTextColor(ContextCompat.getColor(this, R.color.ed))
                monthlyPriceText?.setTextColor(ContextCompat.getColor(this, R.color.ed))
                monthlyContainer?.background = null

                onetimeRadio?.isChecked = false
                onetimeTitleText?.setTextColor(ContextCompat.getColor(this, R.color.ed))
                onetimePriceText?.setTextColor(ContextCompat.getColor(this, R.color.ed))
                onetimeContainer?.background = null
            }
            R.id.rs -> {
                Analytics.getInstance().logEvent(if (isPromote) "Subscribe_promote_onetime_click" else "Subscribe_onetime_click")
                onetimeRadio?.isChecked = true
                onetimeTitleText?.setTextColor(ContextCompat.getColor(this, R.color.a7))
                onetimePriceText?.setTextColor(ContextCompat.getColor(this, R.color.ec))
                onetimeContainer?.setBackgroundResource(R.drawable.ck)
                selectedPlan = "adfree_v2"

                yearlyRadio?.isChecked = false
                yearlyTitleText?.setTextColor(ContextCompat.getColor(this, R.color.ed))
                yearlyPriceText?.setTextColor(ContextCompat.getColor(this, R.color.ed))
                yearlyContainer?.background = null

                monthlyRadio?.isChecked = false
                monthlyTitleText?.setTextColor(ContextCompat.getColor(this, R.color.ed))
                monthlyPriceText?.setTextColor(ContextCompat.getColor(this, R.color.ed))
                monthlyContainer?.background = null
            }
            // Creates a fresh BillingManager per tap and starts the purchase for whatever
            // selectedPlan holds at that moment. Only then is a plan-specific event logged,
            // followed by the total event and at most one of the promote or icon events.
            R.id.bo -> {
                dialog?.dismiss()
                val billingHelper = BillingManager(this)
                billingHelper.startPurchase(null, selectedPlan, "1", null)
                StringBuilder("mAdTypeId--").append(selectedPlan)
                when (selectedPlan) {
                     "adfree_v2" -> Analytics.getInstance().logEvent("Subscribe_onetime_buy_OK")
                     "monthly" -> Analytics.getInstance().logEvent("Subscribe_monthly_buy_OK")
                     "yearly" -> Analytics.getInstance().logEvent("Subscribe_yearly_buy_OK")
                }

                Analytics.getInstance().logEvent("adfree_total_buy_click")
                if (isPromote) {
                    Analytics.getInstance().logEvent("adfree_promote_buy_click")
                } else {
                    if (isIconEntry) {
                        Analytics.getInstance().logEvent("adfree_icon_buy_click")
                    }
                }
            }
            // Closes the dialog and logs cancel events; the activity itself stays open.
            R.id.bm -> {
                dialog?.dismiss()
                Analytics.getInstance().logEvent("adfree_total_cancel_click")
                if (isPromote) {
                    Analytics.getInstance().logEvent("adfree_promote_buy_cancle ")
                }
            }
            // Restore runs BillingManager setup and shows a toast. Any exception from setup is
            // caught, and then neither the analytics event nor the toast follows.
            R.id.mk -> {
                try {
                    val billingHelper = BillingManager(this)
                    billingHelper.startSetUp()
                    Analytics.getInstance().logEvent("restore_dialog_click")
                    AppToast.makeText(this, R.string.he, Toast.LENGTH_SHORT).show()
                } catch (e:Exception){}
            }
            // Opens another instance of this same activity on top of the current one.
            R.id.r9 -> {
                val intent = Intent(this, VipDetailActivity::class.java)
                startActivity(intent)
            }
            else -> return
        }
    }

    /**
     * injector.inject must run before userPrefs is read further down, because userPrefs is a
     * lateinit field filled by injection.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injector.inject(this)
        setContentView(R.layout.a7)

        // These flags together with the transparent status bar let the layout draw behind the
        // status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.decorView.fitsSystemWindows = true
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
        }
        StatusBarUtils.setTranslucent(this)
        // The e2 image finishes the activity directly instead of going through onClick.
        findViewById<ImageView>(R.id.e2).setOnClickListener {
            finish()
        }
        originalPriceText = findViewById(R.id.rx)
        yearlyPriceText = findViewById(R.id.rz)
        monthlyPriceText = findViewById(R.id.rd)
        onetimePriceText = findViewById(R.id.rk)

        monthlyRadio = findViewById(R.id.rb)
        yearlyRadio = findViewById(R.id.rv)
        onetimeRadio = findViewById(R.id.rh)

        monthlyContainer = findViewById(R.id.ro)
        yearlyContainer = findViewById(R.id.rq)
        onetimeContainer = findViewById(R.id.rs)

        monthlyTitleText = findViewById(R.id.rf)
        yearlyTitleText = findViewById(R.id.s1)
        onetimeTitleText = findViewById(R.id.rm)

        restoreButton = findViewById(R.id.mk)
        buyButton = findViewById(R.id.bo)
        alreadyPurchasedText = findViewById(R.id.bp)
        closeImage = findViewById(R.id.bm)

        // Only these six views route to onClick; the radio buttons have no listener of their own
        // and are only set from code.
        buyButton?.setOnClickListener(this)
        closeImage?.setOnClickListener(this)
        monthlyContainer?.setOnClickListener(this)
        yearlyContainer?.setOnClickListener(this)
        onetimeContainer?.setOnClickListener(this)
        restoreButton?.setOnClickListener(this)

        // On API 23 and above, the system bar backgrounds flag lets the transparent status bar
        // colour take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        // Any failure here, such as an empty first price, which fails on toCharArray()[0], or a
        // missing second entry, lands in the catch and hides the struck-through original price.
        try {
            priceList = userPrefs.donatePriceString.split("|")
            var currency = ""
            var originalPrice = ""
            // The first entry is treated as the monthly price.
            val price = priceList[0]
            // Split the monthly price into its currency part and its amount
            price.apply {
                // isNumberStart is true when the first character is not a digit, meaning a
                // currency prefix like "$4.99". A leading digit, as in "4,99 €", makes it false.
                val isNumberStart = !Character.isDigit(toCharArray()[0])
                var pos = -1
                var lastDigitPos = 0
                // With a prefix, the loop stops at the first digit: for "$4.99" pos is 1.
                // Otherwise it records the index of the last digit: for "4,99 €" lastDigitPos is
                // 3.
                for (index in indices) {
                    if (Character.isDigit(this[index])) {
                        if (isNumberStart) {
                            pos = index
                            break
                        }
                        lastDigitPos = index
                    }
                }
                // pos is still -1 only when the loop never broke early, so the last digit index is
                // used as the split point.
                if (pos < 0) {
                    pos = lastDigitPos
                }
                if (isNumberStart) {
                    currency = substring(0, pos)
                    originalPrice = substring(pos).replace(",", ".")
                } else {
                    // For "4,99 €" with pos 3, currency becomes " €" and originalPrice becomes
                    // "4.99" after the comma is turned into a dot.
                    currency = substring(pos + 1)
                    originalPrice = substring(0, pos + 1).replace(",", ".")
                }
            }
            price.replace(",", ".")
            // The undiscounted yearly price is the monthly amount times 12. For example, 4.99
            // gives 59.88, and the currency text is always put in front, as in "$59.88".
            val originalPriceDecimal = PriceParser.string2BigDecimal(originalPrice).multiply(BigDecimal(12))
            originalPriceText?.text = currency + originalPriceDecimal.toString()
            // Setting the flags replaces any existing paint flags with strike-through and
            // anti-aliasing, so the value appears crossed out.
            originalPriceText?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            originalPriceText?.visibility = View.VISIBLE
            // The monthly label is set before the yearly lookup, so it stays filled even if
            // priceList[1] throws.
            monthlyPriceText?.text = priceList[0]
            yearlyPriceText?.text = priceList[1]
        } catch (e:Exception) {
            originalPriceText?.visibility = View.INVISIBLE
        }
        // The one-time price comes from a separate setting and is set outside the try, so it shows
        // even when parsing fails.
        onetimePriceText?.text= userPrefs.purchasePrice

        // When a purchase is already recorded, the buy button is hidden but keeps its space, and
        // the already-purchased text takes its place.
        if (App.instance.getPreferences().alreadyPurchase) {
            buyButton?.visibility = View.INVISIBLE
            alreadyPurchasedText?.visibility = View.VISIBLE
        }
        // The total show event is always logged, plus at most one of the promote or icon show
        // events.
        Analytics.getInstance().logEvent("adfree_total_show")
        if (isPromote) {
            Analytics.getInstance().logEvent("adfree_promote_show")
        } else {
            if (isIconEntry) {
                Analytics.getInstance().logEvent("adfree_icon_show")
            }
        }
    }

}
