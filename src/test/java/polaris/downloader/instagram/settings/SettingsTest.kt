/*
 * Tests the settings screens: choosing the download folder, the storage sizes, the app language,
 * clearing cookies, the two switches, the rating flow, the version line and the disclaimer.
 * settings() builds NewSettingsActivity and returns its framework (android.app) preference
 * fragment. click() calls a preference's click listener directly and then idles the main looper,
 * so any dialog it opens is recorded before ShadowDialog.getLatestDialog() is read. Most checks
 * read results back from the shared preferences or from the dialog that was opened.
 */
package polaris.downloader.instagram.settings

import android.content.DialogInterface
import android.os.Environment
import android.os.Looper
import android.preference.CheckBoxPreference
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.tabs.TabLayout
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.checkItem
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import io.reactivex.plugins.RxJavaPlugins
import java.io.File
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import polaris.downloader.instagram.App
import polaris.downloader.instagram.config.DownloadConfig
import polaris.downloader.instagram.videoplayer.LocaleUtils
import polaris.downloader.instagram.waitFor
import polaris.downloader.instagram.settings.activity.LocationSelectionActivity
import polaris.downloader.instagram.settings.activity.NewSettingsActivity
import polaris.downloader.instagram.settings.activity.StorageSettingActivity
import polaris.downloader.instagram.settings.fragment.NewSettingsFragment
import polaris.downloader.instagram.ui.activity.MainActivity
import polaris.downloader.instagram.util.PathLabels

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val prefs = App.instance.getPreferences()

    private fun settings(): NewSettingsFragment {
        val screen = Robolectric.buildActivity(NewSettingsActivity::class.java).setup().get()
        @Suppress("DEPRECATION")
        return screen.fragmentManager.findFragmentById(R.id.settings_fragment) as NewSettingsFragment
    }

    @Suppress("DEPRECATION")
    private fun click(fragment: NewSettingsFragment, key: String) {
        // findPreference returns null for an unknown key, so a wrong key fails here with a
        // NullPointerException.
        val preference = fragment.findPreference(key)
        preference.onPreferenceClickListener.onPreferenceClick(preference)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theFolderChosenInTheLocationScreenIsWhereTheNextDownloadGoes() {
        // The folder is created on the shadow external storage so that the location screen lists
        // it.
        val pictures = File(Environment.getExternalStorageDirectory(), "Pictures").apply { mkdirs() }
        val screen = Robolectric.buildActivity(LocationSelectionActivity::class.java).setup().get()
        val list = screen.findViewById<ListView>(R.id.fi)
        // The row's view is built through the adapter and clicked there, because the ListView is
        // not laid out; the index is that of the item whose File is named Pictures.
        list.adapter.getView((0 until list.adapter.count).first { (list.adapter.getItem(it) as File).name == "Pictures" }, null, list)
            .performClick()
        screen.findViewById<View>(R.id.j9).performClick()
        // The chosen folder is stored as downloadDirectory, and PathLabels.getDownloadPath then
        // reports that same folder.
        assertEquals(pictures.path, prefs.downloadDirectory)
        assertEquals(pictures.path, PathLabels.getDownloadPath(""))
    }

    @Test
    fun eachStorageSizeStandsByItsLabel() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 800, 250)
        val screen = Robolectric.buildActivity(StorageSettingActivity::class.java).setup().get()
        val list = screen.findViewById<ListView>(R.id.lh)
        // The size text uses binary units: 1000 × 4096 = 4,096,000 bytes, which is 3.906 MB and
        // shown as 3.9 MB, and 250 × 4096 = 1,024,000 bytes, which is exactly 1000.0 KB because it
        // is below 1 MB.
        val sizes = list.adapter.getView(0, null, list).findViewById<TextView>(R.id.m6).text.toString()
        // 1000 blocks of 4 KB in all, 250 of them available
        assertEquals("Total: 3.9 MB , Available: 1000.0 KB", sizes)
    }

    @Test
    fun eachOfferedLanguageHasTheAppsTextsAndFrenchRestartsTheMainScreenInFrench() {
        val texts = intArrayOf(R.string.app_name, R.string.download, R.string.delete, R.string.hw, R.string.disclaimer_text)
        val english = texts.map { App.instance.getString(it) }
        // Null entries are skipped. A string that falls back to its English text fails here, and
        // the message names the locale.
        for (locale in DownloadConfig.locales.filterNotNull().filter { it.language != "en" }) {
            val translated = LocaleUtils.applyLocale(App.instance, locale)
            texts.forEachIndexed { i, id -> assertNotEquals("$locale", english[i], translated.getString(id)) }
        }

        // A MainActivity must exist so that the language change has a screen to restart.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        click(settings(), "language")
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // prefs.language stores the position of the locale in DownloadConfig.locales, not a
        // language code.
        val french = DownloadConfig.locales.indexOfFirst { it?.language == "fr" }
        dialog.checkItem(french)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals(french, prefs.language)
        // Confirming the language starts MainActivity again through the application, and the
        // restarted screen must show its tab titles in French.
        val restart = shadowOf(App.instance).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.main_tabs)
        assertEquals(listOf("Accueil", "Téléchargements"), (0..1).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun clearCookiesEmptiesTheCookieStore() {
        // A session cookie is stored first so that the clearing has something to remove.
        CookieManager.getInstance().setCookie("https://www.instagram.com/", "sessionid=abc")
        click(settings(), "clear_cookies")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The clearing finishes asynchronously, so waitFor polls until the cookie is gone.
        waitFor { CookieManager.getInstance().getCookie("https://www.instagram.com/") == null }
        assertNull(CookieManager.getInstance().getCookie("https://www.instagram.com/"))
    }

    @Test
    @Suppress("DEPRECATION")
    fun leavingTheScreenBeforeTheCookiesAreClearedRaisesNoError() {
        val errors = mutableListOf<Throwable>()
        // Errors that RxJava cannot deliver to a subscriber go to this handler, so a failure after
        // the screen is gone is recorded here.
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        try {
            val screen = Robolectric.buildActivity(NewSettingsActivity::class.java).setup()
            val fragment = screen.get().fragmentManager.findFragmentById(R.id.settings_fragment) as NewSettingsFragment
            val worker = fragment.databaseScheduler
            val gate = CountDownLatch(1)
            // Blocks the fragment's databaseScheduler, so the clearing queued behind this task can
            // only run after the screen is destroyed.
            worker.scheduleDirect { gate.await() }
            click(fragment, "clear_cookies")
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            screen.pause().stop().destroy()
            gate.countDown()
            val done = CountDownLatch(1)
            // Waits for a later task on the same scheduler; the test relies on the scheduler
            // running tasks in order, so the clearing has run by then.
            worker.scheduleDirect { done.countDown() }
            done.await()
            // Runs any results the clearing posted to the main thread, so an error they raise
            // reaches the handler before the assertion.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf<Throwable>(), errors)
        } finally {
            // The handler is removed even if the test fails, so it cannot catch errors from other
            // tests.
            RxJavaPlugins.reset()
        }
    }

    @Test
    @Suppress("DEPRECATION")
    fun theTwoSwitchesStoreTheirValues() {
        val fragment = settings()
        for ((key, read) in listOf<Pair<String, () -> Boolean>>("quick_download_mode" to { prefs.quickDownloadMode },
                "download_video_cover" to { prefs.downloadVideoCover })) {
            val box = fragment.findPreference(key) as CheckBoxPreference
            val next = !box.isChecked
            // Calls the change listener directly with the flipped value, as a tap on the box
            // would.
            box.onPreferenceChangeListener.onPreferenceChange(box, next)
            assertEquals(next, read())
        }
        // Each value was flipped once, so these final values mean quick download starts on and the
        // video cover starts off.
        assertFalse(prefs.quickDownloadMode)
        assertTrue(prefs.downloadVideoCover)
    }

    @Test
    fun ratingBelowFiveOpensTheFeedbackDialog() {
        click(settings(), "rate")
        val rating = ShadowDialog.getLatestDialog()
        // Sets the bar with id rate to 4 before the view ratenow is clicked; below five, a further
        // AlertDialog with an EditText n1 must open.
        rating.findViewById<me.zhanghai.android.materialratingbar.MaterialRatingBar>(R.id.rate).progress = 4
        rating.findViewById<View>(R.id.ratenow).performClick()
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).findViewById<EditText>(R.id.n1) != null)
    }

    @Test
    @Suppress("DEPRECATION")
    fun theVersionAndTheDisclaimerWithItsBodyAndPinnedButton() {
        val fragment = settings()
        assertEquals("Version 1.03.52.0115", fragment.findPreference("version").title.toString())
        click(fragment, "disclaimer")
        // The disclaimer uses the framework android.app.AlertDialog, not the appcompat one used
        // elsewhere in these tests.
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals("Got it", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        // The disclaimer text is the first child of the dialog's custom content.
        assertEquals(App.instance.getString(R.string.disclaimer_text), (dialog.findViewById<ViewGroup>(android.R.id.custom).getChildAt(0) as TextView).text.toString())
    }
}
