/*
 * Follows each way a link can reach the app from outside: a share intent, the splash "url" extra,
 * an EventBus event while the app is running, a clipboard notification and a push notification.
 * Each one must end on MainActivity with the link in Home's field and a ProgressDialog open, which
 * is what assertChecked verifies. Notifications are read through the shadow NotificationManager,
 * and their content intents are started by hand through mainWith. The last test checks the
 * keep-alive chain and uses a shadow of FirebaseAnalytics to record logged events.
 */
package polaris.downloader.instagram.service

import android.app.NotificationManager
import android.app.ProgressDialog
import android.app.job.JobScheduler
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.EditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.RemoteMessage
import de.greenrobot.event.EventBus
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import polaris.downloader.instagram.App
import polaris.downloader.instagram.keepalive.KeepAliveBroadcast
import polaris.downloader.instagram.keepalive.KeepJobService
import polaris.downloader.instagram.ui.activity.MainActivity
import polaris.downloader.instagram.ui.activity.ShareActivity
import polaris.downloader.instagram.util.eventbus.EventInfo

@RunWith(RobolectricTestRunner::class)
class LinksFromOutsideTest {
    private val app = RuntimeEnvironment.getApplication()
    private val link = "https://www.instagram.com/p/ABC123/"

    @Before
    fun noInstagram() {
        // the checks started here go to a closed port of this machine
        App.instance.getPreferences().instagramHost = "http://127.0.0.1:9/"
    }

    /** Opens the main screen with [intent] and checks the link is in Home's field and being checked. */
    private fun assertChecked(main: MainActivity) {
        // Runs the work that MainActivity posted, so the field has been filled and the check has
        // begun; the newest dialog being a ProgressDialog shows that the check started.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(link, main.homeFragment!!.view!!.findViewById<EditText>(R.id.url_edit).text.toString())
        assertTrue(ShadowDialog.getLatestDialog() is ProgressDialog)
    }

    /**
     * setup() takes the activity through create, start and resume, so it has handled the intent
     * before this returns.
     */
    private fun mainWith(intent: Intent) = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    private fun notifications() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun sharedLinkReachesHome() {
        val share = Robolectric.buildActivity(ShareActivity::class.java,
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)).setup().get()
        // ShareActivity passes EXTRA_TEXT on as "EXTRA-SHARE-URL" in the intent it starts, and
        // that intent is then given to MainActivity.
        val next = shadowOf(share).nextStartedActivity
        assertEquals(link, next.getStringExtra("EXTRA-SHARE-URL"))
        assertChecked(mainWith(next))
    }

    @Test
    fun splashLinkAndALinkWhileRunningReachHome() {
        assertChecked(mainWith(Intent(app, MainActivity::class.java).putExtra("url", link)))
        val main = MainActivity.getInstance()!!
        // The presenter is marked ready before the event is posted, and the test relies on that
        // for the second link to be handled.
        main.homeFragment!!.presenter.setReadyToLoad(true)
        // Clears the recorded dialogs, so the next check can only pass on a dialog opened by the
        // event and not on the one from the first link.
        ShadowDialog.reset()
        EventBus.getDefault().post(EventInfo(1002, link, null, null))
        assertChecked(main)
    }

    @Test
    fun copiedLinkNotificationOpensHomeWithTheLink() {
        // Creating the service is what makes it watch the clipboard.
        Robolectric.buildService(ClipboardService::class.java).create()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The link sits inside other text, so the service has to find it in the clip.
        clipboard.setPrimaryClip(ClipData.newPlainText("l", "look $link"))
        val shown = notifications().single()
        val tap = shadowOf(shown.contentIntent).savedIntent
        // The notification's intent carries jump_location 1, and MainActivity then opens Home with
        // the link.
        assertEquals(1, tap.getIntExtra("jump_location", 0))
        assertChecked(mainWith(tap))

        clipboard.setPrimaryClip(ClipData.newPlainText("l", "just text"))
        // A clip without a link leaves no notification, so the one shown for the earlier clip is
        // removed.
        assertEquals(0, notifications().size)
    }

    @Test
    fun quickDownloadOffLeavesTheClipboardAlone() {
        // Quick download is turned off before the service is created, and a clip holding only a
        // link must then post nothing.
        App.instance.getPreferences().quickDownloadMode = false
        Robolectric.buildService(ClipboardService::class.java).create()
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("l", link))
        assertEquals(0, notifications().size)
    }

    @Test
    fun pushMessageOpensHomeWithItsLink() {
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New post")
            putString("gcm.n.body", "Have a look")
            putString("url", link)
        })
        // onMessageReceived is called directly on a created service, without going through
        // Firebase delivery.
        Robolectric.buildService(FirebasePushService::class.java).create().get().onMessageReceived(message)
        val shown = notifications().single()
        assertEquals("fcm_notify", shown.channelId)
        assertChecked(mainWith(shadowOf(shown.contentIntent).savedIntent))
    }

    /** Records the events that reach Firebase Analytics, which collects nothing in this host. */
    @Implements(FirebaseAnalytics::class)
    class RecordingAnalytics {
        @Implementation
        fun logEvent(name: String, @Suppress("UNUSED_PARAMETER") params: Bundle?) {
            events.add(name)
        }

        companion object {
            /**
             * The list lives in the companion so that every shadow instance writes to the same
             * list; it stays alive between tests, so it must be cleared before events are counted.
             */
            val events = mutableListOf<String>()
        }
    }

    @Test
    @Config(shadows = [RecordingAnalytics::class])
    fun keepAliveRestartsTheWatcherAndTheJobIsScheduledAndLogsAtMostEverySixHours() {
        // Drains every service started during app start; generateSequence stops at the first null,
        // which means no more services were started.
        val started = generateSequence { shadowOf(app).nextStartedService }.toList()
        val keepJob = started.single { it.component!!.className == KeepJobService::class.java.name }
        // A boot broadcast must start ClipboardService again.
        KeepAliveBroadcast().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertEquals(ClipboardService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // The job service is built from the intent that app start used, and startCommand is what
        // schedules the job checked below.
        val job = Robolectric.buildService(KeepJobService::class.java, keepJob).create().startCommand(0, 1).get()
        val scheduler = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        assertEquals(KeepJobService::class.java.name, scheduler.allPendingJobs.single().service.className)
        RecordingAnalytics.events.clear()
        // Two runs in a row must log app_service_active once, because the second run falls within
        // the six-hour gap.
        job.onStartJob(null)
        job.onStartJob(null)
        assertEquals(listOf("app_service_active"), RecordingAnalytics.events.filter { it == "app_service_active" })
    }
}
