/*
 * End-to-end tests of link checking and downloading run against a local HTTP server that starts in
 * a temporary folder for each test. Files written into that folder back its answers:
 * graphql/<code>.json for a post, stories/<user>/<id>/index.html for a story page, and media/ for
 * the files themselves. Each test points the app's host at the server, calls checkLink on the home
 * fragment, and waits until the stored row reaches a status or a dialog or toast appears. Database
 * reads go through one worker thread, so they stay off the main looper that Robolectric drives.
 */
package polaris.downloader.instagram.ui.presenter

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Looper
import android.webkit.CookieManager
import androidx.appcompat.app.AlertDialog
import android.view.View
import android.widget.TextView
import instagram.standin.InstagramServer
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import java.io.File
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import polaris.ad.base.AdContextHolder
import polaris.downloader.instagram.App
import polaris.downloader.instagram.config.DownloadConfig
import polaris.downloader.instagram.waitFor
import polaris.downloader.instagram.extractor.InstagramPostExtractor
import polaris.downloader.instagram.ui.activity.MainActivity
import polaris.downloader.instagram.ui.dialogs.NoticeDialog
import polaris.downloader.instagram.ui.dialogs.PrivateLinkDialog
import polaris.downloader.instagram.ui.model.Post

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var server: InstagramServer
    private lateinit var main: MainActivity
    /**
     * A single thread serves all database reads, so stored() and the post listing run off the main
     * thread, one at a time.
     */
    private val worker = Executors.newSingleThreadExecutor()

    @Before
    fun setUp() {
        server = InstagramServer.start(folder.root)
        App.instance.getPreferences().instagramHost = server.baseUrl()
        // Every post answer names media/alice.jpg as the owner's picture, so that file must exist
        // before any download.
        file("media/alice.jpg", "avatar")
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * This writes text at a path under the server root, creating the parent folders first, and
     * returns the file.
     */
    private fun file(path: String, text: String) = File(folder.root, path).apply {
        parentFile!!.mkdirs()
        writeText(text)
    }

    private fun media(name: String) = "${server.baseUrl()}media/$name"

    /**
     * This builds a post answer with the shortcode, owner user_<code> with the shared avatar, and
     * the caption Sea trip #sun #sea. It then appends the caller's body after a comma, so the body
     * must begin with a field and not with a comma.
     */
    private fun postJson(code: String, body: String) = file("graphql/$code.json",
        """{"data":{"shortcode_media":{"shortcode":"$code","owner":{"username":"user_$code","profile_pic_url":"${media("alice.jpg")}"},
           "edge_media_to_caption":{"edges":[{"node":{"text":"Sea trip #sun #sea"}}]},$body}},"status":"ok"}""")

    /**
     * This looks a post up by its link on the worker thread and waits for the answer; null means
     * the link has not been stored yet.
     */
    private fun stored(url: String): Post? = worker.submit<Post?> { main.postModel.findPost(url) }.get()

    /**
     * This starts a check and waits until the row for the link has status 3, which these tests
     * treat as downloaded, then returns that row.
     */
    private fun download(url: String): Post {
        main.homeFragment!!.checkLink(url)
        waitFor("status 3 of $url") { stored(url)?.status == 3 }
        return stored(url)!!
    }

    @Test
    fun imageVideoAndSeveralItemPostsAreStoredAndDownloaded() {
        file("media/sun.jpg", "jpeg bytes")
        file("media/clip.mp4", "mp4 bytes")
        file("media/cover.jpg", "cover")
        file("media/one.jpg", "first")
        postJson("IMG1", """"display_url":"${media("sun.jpg")}","is_video":false""")
        postJson("VID1", """"display_url":"${media("cover.jpg")}","is_video":true,"video_url":"${media("clip.mp4")}"""")
        postJson("SIDE1", """"display_url":"${media("one.jpg")}","is_video":false,"edge_sidecar_to_children":{"edges":[
            {"node":{"display_url":"${media("one.jpg")}","is_video":false}},
            {"node":{"display_url":"${media("cover.jpg")}","is_video":true,"video_url":"${media("clip.mp4")}"}}]}""")

        // The slot's request count is read before the downloads, so the difference afterwards
        // counts only these three.
        val interstitial = AdContextHolder.getSlot(DownloadConfig.interstitialSlot, App.instance)
        val interstitialRequests = interstitial.requests
        // The listing below shows this post's id without the igshid query, so the query is
        // expected to be stripped before the post is stored.
        val image = download("https://www.instagram.com/p/IMG1/?igshid=abc")
        // mediaKind is 0 for this image, 2 for the video and 1 for the several-item post. The
        // hashtags keep only the # words of the caption.
        assertEquals(0, image.mediaKind)
        assertEquals("#sun #sea", image.hashtags)
        assertEquals("jpeg bytes", File(image.mediaPaths.single()!!).readText())

        val video = download("https://www.instagram.com/p/VID1/")
        assertEquals(2, video.mediaKind)
        assertEquals("mp4 bytes", File(video.mediaPaths.single()!!).readText())

        val several = download("https://www.instagram.com/p/SIDE1/")
        assertEquals(1, several.mediaKind)
        // The sidecar's children decide the files: one.jpg first, then the video child's clip.mp4
        // rather than its cover image.
        assertEquals(listOf("first", "mp4 bytes"), several.mediaPaths.map { File(it!!).readText() })

        assertEquals(3, App.instance.getPreferences().downloadCount)
        // each finished download asked for the interstitial of the user's ad group, the first for a rating, once
        assertEquals(3, interstitial.requests - interstitialRequests)
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.findViewById<View>(R.id.ratenow) != null })
        // getPosts lists newest first, so the post downloaded last comes first.
        val listed = worker.submit<List<Post>> { main.postModel.getPosts().blockingFirst() }.get()
        assertEquals(listOf("https://www.instagram.com/p/SIDE1/", "https://www.instagram.com/p/VID1/",
            "https://www.instagram.com/p/IMG1/"), listed.map { it.id })
        // The home view shows the post that was downloaded last.
        assertEquals("user_SIDE1", main.homeFragment!!.view!!.findViewById<TextView>(R.id.post_username).text.toString())
    }

    @Test
    fun aRepeatedLinkComesFromTheDatabase() {
        file("media/sun.jpg", "jpeg bytes")
        postJson("IMG1", """"display_url":"${media("sun.jpg")}","is_video":false""")
        download("https://www.instagram.com/p/IMG1/")
        // Once the server's answer is deleted, a second check can only succeed from the stored
        // row.
        File(folder.root, "graphql/IMG1.json").delete()
        main.homeFragment!!.view!!.findViewById<TextView>(R.id.post_username).text = ""
        // The toasts are reset so the count below sees only toasts from the repeated check.
        ShadowToast.reset()

        main.homeFragment!!.checkLink("https://www.instagram.com/p/IMG1/")
        waitFor("the stored post") {
            main.homeFragment!!.view!!.findViewById<TextView>(R.id.post_username).text.toString() == "user_IMG1"
        }
        assertEquals(0, ShadowToast.shownToastCount())
        // The count stays at 1, because the stored post is shown without another download.
        assertEquals(1, App.instance.getPreferences().downloadCount)
    }

    @Test
    fun aLinkThatFailsLeavesTheShownPostToTheTools() {
        file("media/sun.jpg", "jpeg bytes")
        postJson("IMG1", """"display_url":"${media("sun.jpg")}","is_video":false""")
        download("https://www.instagram.com/p/IMG1/")
        // GONE1 has no answer file on the server, so this check fails with a toast.
        main.homeFragment!!.checkLink("https://www.instagram.com/p/GONE1/")
        waitFor("the no-media toast") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.fg) }
        // The copy tool still acts on the post shown before, and that post's caption ends the
        // copied text.
        main.homeFragment!!.view!!.findViewById<View>(R.id.tool_copy).performClick()
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.endsWith("Sea trip #sun #sea"))
    }

    @Test
    fun badLinksGiveTheirCodes() {
        // A post answer whose media is null.
        file("graphql/PRIV1.json", """{"data":{"shortcode_media":null},"status":"ok"}""")
        val codes = worker.submit<List<Int?>> {
            listOf("https://example.com/p/X1/", "https://www.instagram.com/alice/", "https://www.instagram.com/p/PRIV1/",
                "https://www.instagram.com/p/GONE1/", "https://www.instagram.com/stories/alice/123/")
                .map { InstagramPostExtractor.extract(it)?.takeIf { p -> p.imageUrls.isEmpty() }?.status }
        }.get()
        // The codes in order: another host gives 18, a profile link 16, null media 11, a missing
        // answer 17, and a story with no page 15.
        assertEquals(listOf(18, 16, 11, 17, 15), codes)
        // With the server stopped, extract returns null instead of a code.
        server.stop()
        assertEquals(null, worker.submit<Post?> { InstagramPostExtractor.extract("https://www.instagram.com/p/IMG1/") }.get())
    }

    @Test
    fun aFailedDownloadOffersRetryTheSecondTimeAndRetryDownloadsTheLink() {
        val url = "https://www.instagram.com/p/LATE1/"
        // late.jpg is not written yet, so the post answer succeeds but the media download fails.
        postJson("LATE1", """"display_url":"${media("late.jpg")}","is_video":false""")
        // This checks the link, waits for failure status 12 and then lets the main looper show
        // whatever follows the failure.
        fun failOnce() {
            main.homeFragment!!.checkLink(url)
            waitFor("status 12") { stored(url)?.status == 12 }
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun retryDialog() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull()
        failOnce()
        // The first failure offers no retry dialog; only the second one does.
        assertEquals(null, retryDialog())
        failOnce()
        // The file exists now, so the retry's download can succeed.
        file("media/late.jpg", "late bytes")
        retryDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("status 3") { stored(url)?.status == 3 }
        assertEquals(url, main.homeFragment!!.view!!.findViewById<TextView>(R.id.url_edit).text.toString())
    }

    @Test
    fun privatePostsAndEmptyStoryPagesReachTheLoginDialogTheNoticeAndTheRedField() {
        file("graphql/PRIV1.json", """{"data":{"shortcode_media":null},"status":"ok"}""")
        file("stories/bob/5/index.html", "<html><head><title>Story</title></head></html>")
        val home = main.homeFragment!!
        home.checkLink("https://www.instagram.com/p/PRIV1/")
        // Without a session cookie, this post leads to the login dialog.
        waitFor("the login dialog") { ShadowDialog.getLatestDialog() is PrivateLinkDialog }
        CookieManager.getInstance().setCookie("https://www.instagram.com/", "sessionid=abc")
        // With the cookie set, the same link is expected to end in the notice dialog instead.
        home.checkLink("https://www.instagram.com/p/PRIV1/")
        waitFor("the private notice") { ShadowDialog.getLatestDialog() is NoticeDialog }
        // A story page with no media tag gives the unknown-resource toast, keeps the link in the
        // field in red and shows the error container.
        home.checkLink("https://www.instagram.com/stories/bob/5/")
        waitFor("the unknown-resource toast") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.jc) }
        val field = home.view!!.findViewById<TextView>(R.id.url_edit)
        assertEquals(Color.RED, field.currentTextColor)
        assertEquals("https://www.instagram.com/stories/bob/5/", field.text.toString())
        assertEquals(View.VISIBLE, home.view!!.findViewById<View>(R.id.error_container).visibility)
    }

    @Test
    fun aStoryIsStoredUnderItsAccount() {
        file("media/story.jpg", "story bytes")
        // The story page offers its image through an og:image meta tag.
        file("stories/alice/7/index.html", """<meta property="og:image" content="${media("story.jpg")}" />""")
        CookieManager.getInstance().setCookie("https://www.instagram.com/", "sessionid=abc")
        val story = download("https://www.instagram.com/stories/alice/7/")
        assertEquals("alice", story.username)
        // Story files are named after the account, so this one starts with alice_.
        assertTrue(File(story.mediaPaths.single()!!).name.startsWith("alice_"))
    }

    @Test
    fun aWrongLinkReachesTheViewAsAToast() {
        main.homeFragment!!.checkLink("https://example.com/p/X1/")
        waitFor("the wrong-link toast") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.e9) }
        // A wrong link is cleared from the field as well as reported.
        assertTrue(main.homeFragment!!.view!!.findViewById<TextView>(R.id.url_edit).text.isEmpty())
    }
}
