/*
 * Robolectric tests drive MainActivity's home fragment through three flows. The first fills the
 * recent-accounts grid from stored posts and empties it after a confirmed clear. The second sends
 * a story link to the login screen and checks it again once that screen sees a session cookie. The
 * third shows that a low rating opens a feedback dialog and that a second rating prompt does not
 * replace it. Database writes run on a worker thread, and the tests poll with waitFor until the UI
 * has caught up.
 */
package polaris.downloader.instagram.ui.fragment

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import polaris.downloader.instagram.App
import polaris.downloader.instagram.waitFor
import polaris.downloader.instagram.ui.activity.LoginAlartActivity
import polaris.downloader.instagram.ui.activity.MainActivity
import polaris.downloader.instagram.ui.dialogs.PrivateLinkDialog
import polaris.downloader.instagram.ui.model.Post

@RunWith(RobolectricTestRunner::class)
class HomeAccountsTest {
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        // This is set before the activity is built, so start-up already reads this host. Nothing
        // listens at this address, so any request to it ends in a network error.
        App.instance.getPreferences().instagramHost = "http://127.0.0.1:9/"
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun recentAccountsShowAndClearEmptiesThem() {
        // The inserts run on a worker thread, and get() waits until all three are stored before
        // the grid is read.
        Executors.newSingleThreadExecutor().submit {
            listOf("alice", "bob", "alice").forEachIndexed { i, name ->
                main.postModel.insertPost(Post().apply {
                    id = "https://www.instagram.com/p/P$i/"
                    username = name
                    status = 3
                }).blockingGet()
            }
        }.get()
        val grid = main.homeFragment!!.view!!.findViewById<RecyclerView>(R.id.recent_list)
        // There are three posts but only two distinct usernames, because alice appears twice, so
        // the grid is expected to hold one entry per account: 2 items.
        waitFor { grid.adapter!!.itemCount == 2 }
        main.homeFragment!!.view!!.findViewById<View>(R.id.recent_clear).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { grid.adapter!!.itemCount == 0 }
        // The clear is expected to record a time in preferences, so a value above zero shows that
        // it ran.
        assertTrue(App.instance.getPreferences().recentCleanTime > 0)
    }

    @Test
    fun afterTheLoginAStoryLinkIsCheckedAgain() {
        val story = "https://www.instagram.com/stories/alice/123/"
        // Without a session cookie, a story link is expected to end in the login dialog and leave
        // the fragment marked as waiting on a login.
        main.homeFragment!!.checkLink(story)
        waitFor { ShadowDialog.getLatestDialog() is PrivateLinkDialog }
        val home = main.homeFragment!!
        assertTrue(home.isLoginPending)
        // Clicking this view in the dialog is expected to start LoginAlartActivity with is_story
        // set.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.jl).performClick()
        val login = shadowOf(main).nextStartedActivity
        assertEquals(LoginAlartActivity::class.java.name, login.component!!.className)
        assertTrue(login.getBooleanExtra("is_story", false))

        val loginScreen = Robolectric.buildActivity(LoginAlartActivity::class.java, login).setup().get()
        val web = loginScreen.findViewById<WebView>(R.id.webview)
        // This forgets earlier dialogs, so the progress dialog checked below can only come from
        // the re-check.
        ShadowDialog.reset()
        // The field is still empty here, because the link only returns once the login completes.
        assertEquals("", home.view!!.findViewById<EditText>(R.id.url_edit).text.toString())
        // A sessionid cookie for the site is what the login screen is expected to treat as a
        // finished login when its web view loads the home page.
        CookieManager.getInstance().setCookie("https://www.instagram.com/", "sessionid=abc")
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://www.instagram.com/")
        // This runs the posted main-thread work, so the re-check has shown its progress dialog and
        // filled in the field before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() is ProgressDialog)
        assertEquals(story, home.view!!.findViewById<EditText>(R.id.url_edit).text.toString())
        // The login screen then hands control back to MainActivity.
        assertEquals(Intent(loginScreen, MainActivity::class.java).component, shadowOf(loginScreen).nextStartedActivity.component)
        // the re-check runs to its end: with no server behind the address it reports a network error
        waitFor("the re-check's network error") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.f6) }
    }

    @Test
    fun aRatingBelowFiveOpensTheFeedbackDialogOnce() {
        // This forces the prompt to show, since promptRateIfNeeded is gated on this flag.
        App.instance.getPreferences().needPromptRate = true
        main.promptRateIfNeeded()
        val rating = ShadowDialog.getLatestDialog()
        // Three stars is below five, so rating now is expected to open the feedback dialog.
        rating.findViewById<me.zhanghai.android.materialratingbar.MaterialRatingBar>(R.id.rate).progress = 3
        rating.findViewById<View>(R.id.ratenow).performClick()
        val feedback = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(feedback.findViewById<EditText>(R.id.n1) != null)
        // The flag is set and the prompt run again, yet the latest dialog is still the same
        // feedback dialog, so no second rating dialog is expected.
        App.instance.getPreferences().needPromptRate = true
        main.promptRateIfNeeded()
        assertEquals(feedback, ShadowDialog.getLatestDialog())
    }
}
