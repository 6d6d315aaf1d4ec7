/*
 * Shows a full-screen player for one downloaded video, taking its file URL and Post from the
 * launching intent or from saved state, and wires toolbar buttons that copy the caption or
 * hashtags, open the post, share or repost it. Lifecycle callbacks drive playback: the first
 * onResume after onCreate starts the video from fileUrl, each onPause stops it and records the
 * position, and later resumes seek back to that position. Closing the screen goes through
 * finish(), which may show an interstitial ad preloaded in onCreate, depending on download quota
 * and network state.
 */
package polaris.downloader.instagram.ui.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.ImageView

import instake.repost.instagramphotodownloader.instagramvideodownloader.R

import polaris.ad.base.AdContextHolder
import polaris.downloader.instagram.App
import polaris.downloader.instagram.ViewIds
import polaris.downloader.instagram.analytics.Analytics
import polaris.downloader.instagram.constant.Constants
import polaris.downloader.instagram.ui.model.Post
import polaris.downloader.instagram.ui.model.ShareHelper
import polaris.downloader.instagram.util.NetworkUtils
import polaris.downloader.instagram.videoplayer.MediaVideoPlayer

class VideoPlayerActivity : BaseActivity() {
    private var fileUrl: String? = null
    private var post: Post? = null
    private var currentPosition: Int = 0
    // true until the first pause; afterwards resuming seeks to the saved position
    private var loadFromUrl: Boolean = false
    private var videoPlayer: MediaVideoPlayer? = null
    private var playerContainer: View? = null

    /**
     * A null bundle leaves every field untouched. onCreate calls this before reading the intent,
     * so intent extras win for fileUrl and post, while currentPosition keeps the saved value.
     */
    private fun restoreState(bundle: Bundle?) {
        if (bundle != null) {
            fileUrl = bundle.getString(FILE_URL)
            currentPosition = bundle.getInt(CURRENT_POSITION)
            post = bundle.getParcelable<Post>(POST)

        }
    }

    /**
     * Below API 19 nothing is applied, so the bars stay visible there.
     */
    private fun hideSystemUi() {
        val decorView = window.decorView
        if (Build.VERSION.SDK_INT >= 19) {
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }

    /**
     * An empty or null fileUrl makes this a no-op, so the player is never touched for a missing
     * file.
     */
    private fun resumePlayback() {
        if (TextUtils.isEmpty(fileUrl)) {
            return
        }
        if (loadFromUrl) {
            videoPlayer!!.playVideo(fileUrl)
            return
        }

        videoPlayer!!.seekTo(currentPosition)
        videoPlayer!!.refreshOverlays()

    }

    /**
     * The position is read after stopping, so it reflects where playback halted. Clearing the flag
     * makes the next resume seek instead of reloading from the URL.
     */
    private fun pausePlayback() {
        videoPlayer!!.stopPlayback(false)
        currentPosition = videoPlayer!!.currentPosition
        loadFromUrl = false

    }

    /**
     * Loading starts at creation so that an ad may already be cached when finish() asks for one.
     */
    private fun preloadExitAd() {
        AdContextHolder.getSlot(Constants.AD_SLOT_VIDEOEXIT, this).load(this);
    }

    /**
     * Every path ends in super.finish(), so the screen always closes. A user with download quota,
     * or with no network, closes without an ad. Otherwise a cached ad, if present, is shown first
     * and the provider string picks one extra analytics event.
     */
    override fun finish() {
        Analytics.getInstance().logEvent("ad_videoexit_come")

        if (App.instance.hasDownloadQuota()) {
            Analytics.getInstance().logEvent("ad_videoexit_ad_close")
            super.finish()
            return
        } else {
            Analytics.getInstance().logEvent("ad_videoexit_ad_open")
        }

        if (NetworkUtils.isOnline()) {
            Analytics.getInstance().logEvent("ad_videoexit_with_network")
        } else {
            Analytics.getInstance().logEvent("ad_videoexit_with_no_network")
            super.finish()
            return
        }

        try {
            val interstitialAd = AdContextHolder.getSlot(Constants.AD_SLOT_VIDEOEXIT, this).getCachedAd()
            if (interstitialAd != null) {
                // The player is hidden before the ad is shown, so it is not visible behind or
                // after the ad.
                videoPlayer?.visibility = View.GONE
                interstitialAd.show()
                Analytics.getInstance().logEvent("ad_videoexit_adshow")
                val provider = interstitialAd.provider
                if (provider == "mp_interstitial") {
                    Analytics.getInstance().logEvent("ad_videoexit_adshow_mopub")
                } else if (provider == "ab_interstitial") {
                    Analytics.getInstance().logEvent("ad_videoexit_adshow_admob")
                } else if (provider == "ab_interstitial_h") {
                    Analytics.getInstance().logEvent("ad_videoexit_adshow_admob_h")
                }
            }
            super.finish()
        } catch (e: Exception) {
            super.finish()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The player recomputes its size and info margin for the new orientation or screen size.
        if (videoPlayer != null) {
            videoPlayer!!.updateScreenSize()
            videoPlayer!!.updateInfoMargin()
        }
    }


    override fun onCreate(bundle: Bundle?) {
        // Runs before super.onCreate, so the ad request starts as early as possible.
        preloadExitAd()
        super.onCreate(bundle)
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        window.decorView.setOnSystemUiVisibilityChangeListener(object : View.OnSystemUiVisibilityChangeListener {
            override fun onSystemUiVisibilityChange(visibility: Int) {
                // Fires when the fullscreen flag is cleared, for example when the user swipes the
                // bars in; this puts them back into immersive mode.
                if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    hideSystemUi()
                }
            }
        })
        hideSystemUi()
        setContentView(R.layout.bz)
        restoreState(bundle)
        playerContainer = findViewById<View>(R.id.nd)
        videoPlayer = findViewById<MediaVideoPlayer>(R.id.i5)
        videoPlayer!!.setMediaPlayerInterface(
                object : MediaVideoPlayer.PlayerCallback {
                })
        videoPlayer!!.setActivityAndAnchor(this, playerContainer)
        if (intent != null) {
            fileUrl = intent.getStringExtra(FILE_URL)
            post = intent.getParcelableExtra<Post>(POST)
        }
        // finish() does not stop onCreate, so the setup below still runs even when the activity is
        // closing.
        if (fileUrl == null|| post == null) {
            finish()
        }
        // Set unconditionally, so the first resume after any creation, including recreation from
        // saved state, starts the video from the URL.
        loadFromUrl = true
        // Hides the hashtag button when the post has no hashtags, and otherwise hides the copy
        // button when there is no caption. The two branches never hide both buttons.
        if (TextUtils.isEmpty(post?.hashtags)) {
            (findCachedView(ViewIds.ToolIds.tool_hashtag) as ImageView).visibility = View.GONE
        } else if (TextUtils.isEmpty(post?.caption)) {
            (findCachedView(ViewIds.ToolIds.tool_copy) as ImageView).visibility = View.GONE
        }

        (findCachedView(ViewIds.ToolIds.tool_back) as ImageView).setOnClickListener { finish() }

        (findCachedView(ViewIds.ToolIds.tool_copy) as ImageView).setOnClickListener {
            Analytics.getInstance().logEvent("downloaded_action", "action", "play_caption")
            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            ShareHelper.copyCaption(post, clipboardManager)
        }

        (findCachedView(ViewIds.ToolIds.tool_hashtag) as ImageView).setOnClickListener {
            Analytics.getInstance().logEvent("downloaded_action", "action", "play_hashtag")
            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            ShareHelper.copyHashtags(post, clipboardManager)
        }

        (findCachedView(ViewIds.ToolIds.tool_open_in_instagram) as ImageView).setOnClickListener {
            Analytics.getInstance().logEvent("downloaded_action", "action", "play_viewinig")
            ShareHelper.openPostLink(this@VideoPlayerActivity, post)
        }

        val view = findCachedView(ViewIds.ToolIds.tool_share)
        if (view != null) {
            // Sharing also puts the caption on the clipboard, so it can be pasted into the target
            // app.
            view.setOnClickListener {
                Analytics.getInstance().logEvent("downloaded_action", "action", "play_share")
                ShareHelper.shareMedia(this@VideoPlayerActivity, post)
                val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                ShareHelper.copyCaption(post, clipboardManager)
            }
        }
        val repostView = findCachedView(ViewIds.ToolIds.tool_repost)
        if (repostView != null) {
            repostView.setOnClickListener {
                Analytics.getInstance().logEvent("downloaded_action", "action", "play_repost")
                ShareHelper.repostMedia(this@VideoPlayerActivity, post)
            }
        }

        // Logged once per creation, after all toolbar listeners are attached.
        Analytics.getInstance().logEvent("downloaded_play_show")
    }

    override fun onPause() {
        super.onPause()
        pausePlayback()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        restoreState(savedInstanceState)
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        resumePlayback()
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        bundle.putString(FILE_URL, fileUrl)
        // The position comes straight from the player, not from currentPosition, which only
        // updates on pause.
        bundle.putInt(CURRENT_POSITION, videoPlayer!!.currentPosition)
        bundle.putParcelable(POST, post)
        super.onSaveInstanceState(bundle)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Regaining focus, for example after a dialog closes, reapplies the immersive flags.
        if (hasFocus) {
            hideSystemUi()
        }
    }

    /**
     * Created lazily by findCachedView and held for the life of the activity.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * The lookup is a map read first and findViewById only on a miss. A missing id stores null, so
     * each later call for it searches the layout again and returns null.
     */
    internal fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View>()
        }
        var view: View? = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * These keys are shared between the launching intent extras and the saved-instance bundle, so
     * POST and FILE_URL must match in both.
     */
    companion object {
        const val POST: String = "POST"
        const val FILE_URL: String = "FILE_URL"
        const val CURRENT_POSITION: String = "CURRENT_POSITION"
    }
}
