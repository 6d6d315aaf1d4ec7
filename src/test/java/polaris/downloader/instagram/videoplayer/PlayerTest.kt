/*
 * Robolectric tests cover VideoPlayerActivity opened with an intent that carries a saved video
 * file and its Post. setUp writes a small file under external storage, starts the activity and
 * keeps the shadow of its video view. The tests read the path and playback state through that
 * shadow and fire the prepared and error callbacks by hand. tap() sends a down and an up touch 50
 * ms apart, then advances the main looper by 500 ms so that delayed work has run before anything
 * is asserted.
 */
package polaris.downloader.instagram.videoplayer

import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import java.io.File
import java.time.Duration
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVideoView
import polaris.downloader.instagram.App
import polaris.downloader.instagram.ui.activity.VideoPlayerActivity
import polaris.downloader.instagram.ui.model.Post
import polaris.player.videoplayer.widget.media.PolarisVideoView

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private val file = File(Environment.getExternalStorageDirectory(), "Saved/clip.mp4")
    private lateinit var player: VideoPlayerActivity
    private lateinit var video: ShadowVideoView

    @Before
    fun setUp() {
        file.parentFile!!.mkdirs()
        file.writeText("mp4")
        val post = Post().apply {
            id = "https://www.instagram.com/p/VID1/"
            mediaKind = 2
            mediaPaths = mutableListOf(file.path)
        }
        val intent = Intent().putExtra("FILE_URL", file.path).putExtra("POST", post)
        player = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        video = shadowOf(player.findViewById<PolarisVideoView>(R.id.`in`))
    }

    /**
     * This is true only for VISIBLE; INVISIBLE and GONE both count as not visible.
     */
    private fun visible(id: Int) = player.findViewById<View>(id).visibility == View.VISIBLE

    private fun tap() {
        val container = player.findViewById<View>(R.id.im)
        val now = SystemClock.uptimeMillis()
        container.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        container.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        // Advancing the clock lets callbacks posted with a delay run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun theFileIsPreparedAndStartedAndTheHintIsCounted() {
        assertEquals(file.path, video.videoPath)
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        assertTrue(visible(R.id.io))
        // The hint counter is expected to be 1 after this first start.
        assertEquals(1, App.instance.getPreferences().videoPlayerWizardCnt)
        // Nothing really prepares under Robolectric, so the prepared callback is fired by hand.
        video.onPreparedListener.onPrepared(null)
        assertTrue(!visible(R.id.ii))
    }

    @Test
    fun aTapTogglesTheControlsAndTheLockBlocksThem() {
        // Clicking io and running the posted work makes il visible, and each tap after that
        // toggles il.
        player.findViewById<View>(R.id.io).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(visible(R.id.il))
        tap()
        assertTrue(!visible(R.id.il))
        tap()
        assertTrue(visible(R.id.il))

        // After ij is clicked, il is hidden, and a tap leaves ij visible without bringing il back.
        player.findViewById<View>(R.id.ij).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!visible(R.id.il))
        tap()
        assertTrue(visible(R.id.ij))
        assertTrue(!visible(R.id.il))
    }

    @Test
    fun dragToTheStartShowsZeroOnADeviceHalfAnHourOffTheHour() {
        video.onPreparedListener.onPrepared(null)
        val bar = player.findViewById<ViewGroup>(R.id.il)
        val seekBar = (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<SeekBar>().single()
        val zone = TimeZone.getDefault()
        // Asia/Kolkata is UTC+5:30, so a formatter that applied the local zone would turn position
        // 0 into 05:30, not 00:00.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            shadowOf(seekBar).onSeekBarChangeListener.onProgressChanged(seekBar, 0, true)
        } finally {
            // The zone is restored in finally, so a failure here leaves no other test in the
            // changed zone.
            TimeZone.setDefault(zone)
        }
        // The second child of x holds the position text.
        assertEquals("00:00", (player.findViewById<ViewGroup>(R.id.x).getChildAt(1) as TextView).text.toString())
    }

    @Test
    fun aPlaybackErrorOffersAnotherApp() {
        // This fires a playback error by hand, which is expected to open the dialog whose negative
        // button is clicked next.
        video.onErrorListener.onError(null, 1, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The negative button opens a chooser whose inner intent views the saved file as
        // video/mp4.
        val chooser = shadowOf(player).nextStartedActivity
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertTrue(view.data.toString().endsWith("clip.mp4"))
        assertEquals("video/mp4", view.type)
    }
}
