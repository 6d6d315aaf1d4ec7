/*
 * Tests the free download quota, the gating of home-page ads and the ad-free purchase against a
 * test store, all on MainActivity under Robolectric. Each test sets the download count or the
 * store contents, drives the purchase through BillingManager and the ad-free dialog, and reads the
 * outcome back from the shared preferences. adsAllowed detects whether an ad may load by the
 * change in the slot's request counter. The store is reset after every test, so a store set by one
 * test does not reach the next.
 */
package polaris.downloader.instagram.billing

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import polaris.ad.base.AdContextHolder
import polaris.downloader.instagram.App
import polaris.downloader.instagram.ui.activity.MainActivity
import polaris.downloader.instagram.ui.activity.VipDetailActivity
import polaris.downloader.instagram.ui.dialogs.DonateDialog

@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    private val prefs = App.instance.getPreferences()
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @After
    fun resetStore() = BillingClient.resetStoreForTest()

    /**
     * Loads the home-page native slot once and returns how much allowedRequests grew: 0 means the
     * load was refused and 1 means one request was allowed.
     */
    private fun adsAllowed(): Int {
        val slot = AdContextHolder.getSlot("slot_homepage_native", App.instance)
        val before = slot.allowedRequests
        slot.load(App.instance)
        return slot.allowedRequests - before
    }

    private fun buyAdFree() {
        // The prices and flags are passed straight to the dialog, so this flow needs no store
        // prices in the preferences.
        AdFreeDialog(activity).show("$1.99", "$3.99", false, false)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bl).performClick()
        // Runs the callbacks that the click posted to the main looper, so the assertions see the
        // finished purchase.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aNewUserHasTheQuotaAndNoAdsUntilTheFreeDownloadsAreUsed() {
        assertTrue(App.instance.hasDownloadQuota())
        assertEquals(0, adsAllowed())
        // Four downloads still keep the quota, so no ad is allowed; the fifth uses it up, which
        // matches the default of 5 for ad_free_download_count.
        prefs.downloadCount = 4
        assertEquals(0, adsAllowed())
        prefs.downloadCount = 5
        assertFalse(App.instance.hasDownloadQuota())
        assertEquals(1, adsAllowed())
    }

    @Test
    fun withTheDefaultStoreNothingIsBought() {
        // The quota is used up before the purchase, so a purchase that does nothing leaves it used
        // up.
        prefs.downloadCount = 5
        BillingManager(activity).startSetUp()
        buyAdFree()
        assertEquals("", prefs.purchasePrice)
        assertFalse(prefs.alreadyPurchase)
        assertFalse(App.instance.hasDownloadQuota())
    }

    @Test
    fun aPurchaseGivesTheQuotaBackForGood() {
        // startSetUp writes the prices read from this store into the preferences; the two donate
        // prices are joined with a bar after each one, which gives "$0.99|$2.99|".
        BillingClient.setStoreForTest(mapOf("adfree" to "$1.99", "level1_donate" to "$0.99", "level2_donate" to "$2.99"), true)
        BillingManager(activity).startSetUp()
        assertEquals("$1.99", prefs.purchasePrice)
        assertEquals("$0.99|$2.99|", prefs.donatePriceString)

        // The count is far past the limit, so the quota and the absence of ads can only come from
        // the purchase.
        prefs.downloadCount = 50
        buyAdFree()
        assertTrue(prefs.alreadyPurchase)
        assertTrue(App.instance.hasDownloadQuota())
        assertEquals(0, adsAllowed())
    }

    @Test
    fun theVipScreenAndTheDonateDialogShowTheStorePrices() {
        // The prices are stored before VipDetailActivity is built, because the screen reads them
        // while it is created; the first bar-separated entry goes to the view with id rd.
        prefs.donatePriceString = "$4.99|$39.99|"
        prefs.purchasePrice = "$9.99"
        val vip = Robolectric.buildActivity(VipDetailActivity::class.java).setup().get()
        assertEquals("$4.99", vip.findViewById<TextView>(R.id.rd).text.toString())
        assertEquals("$9.99", vip.findViewById<TextView>(R.id.rk).text.toString())
        // DonateDialog takes its four prices as arguments rather than from the preferences, and
        // its e3 view shows the second one.
        DonateDialog(activity, "$0.99", "$2.99", "$4.99", "$9.99").show()
        assertEquals("$2.99", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.e3).text.toString())
    }
}
