/*
 * Tests start-up. The launcher intent opens SplashActivity, which after its delay starts
 * MainActivity with the Home and Downloads tabs. Application start injects userPrefs, reads the
 * remote config defaults and starts ClipboardService.
 */
package polaris.downloader.instagram.ui.activity

import android.content.Intent
import android.os.Looper
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import polaris.downloader.instagram.App
import polaris.downloader.instagram.analytics.RemoteConfigHelper

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherLeadsToTheMainScreenWithBothTabs() {
        val launcher = RuntimeEnvironment.getApplication().packageManager
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        // Moves the main looper's clock forward by the splash delay, so the start that the splash
        // posted runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.DELAY_TIME))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        // MainActivity is built from the intent the splash started.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(main, MainActivity.getInstance())
        val tabs = main.findViewById<TabLayout>(R.id.main_tabs)
        assertEquals(listOf("Home", "Downloads"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertNotNull(main.homeFragment!!.view!!.findViewById(R.id.url_edit))
        // Switching the pager to the second page and idling creates the Downloads fragment's view,
        // which is not there before.
        main.findViewById<ViewPager>(R.id.main_pager).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(main.downloadFragment!!.view!!.findViewById(R.id.downloads_list))
    }

    @Test
    fun appStartInjectsSettingsReadsDefaultsAndStartsTheClipboardWatcher() {
        assertNotNull((RuntimeEnvironment.getApplication() as App).userPrefs)
        // 5 is the default number of free downloads before ads, the same limit PurchaseTest relies
        // on.
        assertEquals(5L, RemoteConfigHelper.getLong("ad_free_download_count"))
        // ClipboardService must be the first service started, and its name is compared as a
        // string.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals("polaris.downloader.instagram.service.ClipboardService", started.component!!.className)
    }
}
