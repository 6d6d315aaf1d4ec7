/*
 * Tests the Downloads tab. setUp points the download folder at "Saved" on the shadow external
 * storage and writes real files there, so that delete and share act on files on disk. It then
 * inserts three posts through main.postModel on a single worker thread and switches the pager to
 * Downloads. Rows are found by post code: ids() reads the adapter's current list, and row() takes
 * the list child at the same position. Every wait goes through waitForRows, which lays the list
 * out again on each poll, so that child positions keep matching adapter positions.
 */
package polaris.downloader.instagram.ui.fragment

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import java.io.File
import java.util.TimeZone
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import polaris.downloader.instagram.App
import polaris.downloader.instagram.waitFor
import polaris.downloader.instagram.ui.activity.MainActivity
import polaris.downloader.instagram.ui.activity.PostActivity
import polaris.downloader.instagram.ui.activity.VideoPlayerActivity
import polaris.downloader.instagram.ui.model.Post
import polaris.downloader.instagram.util.PathLabels

@RunWith(RobolectricTestRunner::class)
class DownloadsTest {
    private lateinit var main: MainActivity
    private lateinit var list: RecyclerView
    /**
     * A single worker thread runs the blocking database inserts away from the test thread, and
     * get() waits until they are done.
     */
    private val worker = Executors.newSingleThreadExecutor()
    private lateinit var dir: File

    /**
     * Each file is written with its own name as its content, and mediaPaths holds the absolute
     * paths under dir.
     */
    private fun post(code: String, kind: Int, time: Long, vararg files: String) = Post().apply {
        id = "https://www.instagram.com/p/$code/"
        username = "alice"
        caption = "Caption of $code #tag"
        hashtags = "#tag"
        mediaKind = kind
        status = 3
        timestamp = time
        mediaPaths = files.map { File(dir, it).apply { writeText(it) }.path }.toMutableList()
    }

    @Before
    fun setUp() {
        // a download folder on the shared storage, which the FileProvider shares from
        App.instance.getPreferences().downloadDirectory = Environment.getExternalStorageDirectory().path + "/Saved/"
        dir = File(PathLabels.getDownloadPath("")).apply { mkdirs() }
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        worker.submit {
            // The timestamps 1000, 2000 and 3000 fix the expected order SIDE1, VID1, IMG1.
            listOf(post("IMG1", 0, 1000, "img1.jpg"), post("VID1", 2, 2000, "vid1.mp4"), post("SIDE1", 1, 3000, "s1.jpg", "s2.jpg"))
                .forEach { main.postModel.insertPost(it).blockingGet() }
        }.get()
        main.findViewById<ViewPager>(R.id.main_pager).currentItem = 1
        list = main.downloadFragment!!.view!!.findViewById(R.id.downloads_list)
        waitForRows { list.childCount == 3 }
    }

    /** A post that finished downloading while the list is shown. */
    private fun arrives(post: Post) {
        worker.submit { main.postModel.insertPost(post).blockingGet() }.get()
        waitForRows { list.childCount == 4 }
    }

    private fun ticked(code: String) = row(code).findViewById<CheckBox>(R.id.checkBox).isChecked

    /** Waits with the list laid out tall enough for every row. */
    private fun waitForRows(condition: () -> Boolean) = waitFor {
        // The height spec is UNSPECIFIED, so the RecyclerView lays out every row and childCount
        // equals the number of posts.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        condition()
    }

    private fun ids() = main.downloadFragment!!.adapter.currentList.map { it.id!!.substringAfter("/p/").trimEnd('/') }

    /**
     * A code that is not in the list gives index -1, and getChildAt then returns null.
     */
    private fun row(code: String): View = list.getChildAt(ids().indexOf(code))

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun postsAreListedNewestFirstAndTheGridIsKept() {
        assertEquals(listOf("SIDE1", "VID1", "IMG1"), ids())
        assertNotNull(row("IMG1").findViewById(R.id.jx))
        // a video of 1 h 2 min 3 s, on a device half an hour off the hour
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(File(dir, "vid1.mp4").path),
            MediaMetadataRetriever.METADATA_KEY_DURATION, "3723000")
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            // The list-mode toggle swaps the row layout; a view jw in the first row shows the new
            // layout is in place.
            shadowOf(main).clickMenuItem(R.id.action_list_mode)
            waitForRows { list.getChildAt(0)?.findViewById<View>(R.id.jw) != null }
            assertEquals("1:02:03", row("VID1").findViewById<TextView>(R.id.oe).text.toString())
        } finally {
            // The default zone is restored even on failure, so other tests keep their zone.
            TimeZone.setDefault(zone)
        }
        assertFalse(App.instance.getPreferences().isFeedMode)
        assertTrue(list.layoutManager is GridLayoutManager)
    }

    @Test
    fun aTapOpensThePlayerForAVideoAndThePagerForImages() {
        shadowOf(main).clickMenuItem(R.id.action_list_mode)
        waitForRows { list.getChildAt(0)?.findViewById<View>(R.id.jw) != null }
        // A video row opens VideoPlayerActivity with the file path in FILE_URL, while a tap on a
        // multi-image post opens PostActivity with all its paths.
        row("VID1").performClick()
        val player = shadowOf(main).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, player.component!!.className)
        assertTrue(player.getStringExtra("FILE_URL")!!.endsWith("vid1.mp4"))
        row("SIDE1").findViewById<View>(R.id.post_image1).performClick()
        val pager = shadowOf(main).nextStartedActivity
        assertEquals(PostActivity::class.java.name, pager.component!!.className)
        assertEquals(2, pager.getParcelableExtra<Post>("post")!!.mediaPaths.size)
    }

    @Test
    fun shareAndCopyGiveTheirIntentAndClipboardText() {
        row("IMG1").findViewById<View>(R.id.nn).performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the ACTION_SEND intent, whose stream is a content URI that ends with
        // the file name.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", send.type)
        assertTrue(send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString().endsWith("img1.jpg"))
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        row("IMG1").findViewById<View>(R.id.nh).performClick()
        // The view nh copies text ending in the hashtags, and the view ne copies the caption with
        // its hashtags.
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.endsWith("#tag"))
        row("IMG1").findViewById<View>(R.id.ne).performClick()
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.endsWith("Caption of IMG1 #tag"))
        // a post with no caption and no hashtags offers neither copy
        arrives(post("BARE1", 0, 4000, "bare.jpg").apply { caption = null; hashtags = null })
        assertEquals(View.GONE, row("BARE1").findViewById<View>(R.id.ne).visibility)
        assertEquals(View.GONE, row("BARE1").findViewById<View>(R.id.nh).visibility)
    }

    @Test
    fun deletingOnePostRemovesItsFilesAndRow() {
        // The view ng asks for confirmation; once confirmed, only VID1's file and row go away.
        row("VID1").findViewById<View>(R.id.ng).performClick()
        confirm()
        waitForRows { list.childCount == 2 }
        assertEquals(listOf("SIDE1", "IMG1"), ids())
        assertFalse(File(dir, "vid1.mp4").exists())
        assertTrue(File(dir, "img1.jpg").exists())
    }

    @Test
    fun editModeDeletesTheTickedPosts() {
        row("IMG1").performLongClick()
        waitForRows { main.downloadFragment!!.adapter.isEditMode }
        // a download that finishes now moves the rows down by one
        arrives(post("NEW1", 0, 4000, "new1.jpg"))
        row("IMG1").performClick()
        row("SIDE1").performClick()
        assertEquals(2, main.downloadFragment!!.adapter.getSelectedPosts().size)
        shadowOf(main).clickMenuItem(R.id.action_delete)
        confirm()
        waitForRows { list.childCount == 2 }
        // IMG1 and SIDE1 are gone, s2.jpg shows that every file of a multi-file post is deleted,
        // and edit mode ends.
        assertEquals(listOf("NEW1", "VID1"), ids())
        assertFalse(File(dir, "s2.jpg").exists())
        assertFalse(main.downloadFragment!!.adapter.isEditMode)
    }

    @Test
    fun selectAllTicksEveryRowAndALaterDownloadComesUnticked() {
        row("IMG1").performLongClick()
        waitForRows { main.downloadFragment!!.adapter.isEditMode }
        shadowOf(main).clickMenuItem(R.id.action_select_all)
        waitForRows { ticked("IMG1") }
        assertTrue(ticked("SIDE1") && ticked("VID1"))
        arrives(post("NEW1", 0, 4000, "new1.jpg"))
        // A post that arrives after select all stays unticked, and the selection keeps its three
        // posts.
        assertFalse(ticked("NEW1"))
        assertEquals(3, main.downloadFragment!!.adapter.getSelectedPosts().size)
    }
}
