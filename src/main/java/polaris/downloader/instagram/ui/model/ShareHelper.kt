package polaris.downloader.instagram.ui.model

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.Toast
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import java.util.regex.Pattern
import polaris.downloader.instagram.App
import polaris.downloader.instagram.analytics.Analytics
import polaris.downloader.instagram.extractor.InstagramPostExtractor
import polaris.downloader.instagram.ui.activity.MainActivity
import polaris.downloader.instagram.ui.activity.PostActivity
import polaris.downloader.instagram.ui.activity.VideoPlayerActivity
import polaris.downloader.instagram.ui.widget.AppToast
import polaris.downloader.instagram.util.NetworkUtils
import polaris.downloader.instagram.util.ShareUtils

object ShareHelper {
    /**
     * Returns null for null input. Each run from '#' up to the next whitespace is colored, so in
     * "hi #a,b c" the span covers "#a,b".
     */
    fun highlightHashtags(t: String?): CharSequence? {
        if (t == null) {
            return null
        }
        val spannable = SpannableString(t)
        val m = Pattern.compile("#\\S+").matcher(t)
        while (m.find()) {
            val cs = ForegroundColorSpan(Color.rgb(14, 63, 104)) // 0 to 255
            spannable.setSpan(cs, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    fun shareLink(context: Context, url: String?) {
        ShareUtils.shareMedia( context, url)
    }

    fun openPostLink(context: Context, post: Post?) {
        // The id must be non-empty before it is opened; the null-safe check lets the !! calls
        // below succeed.
        if (!TextUtils.isEmpty(post?.id)) {
            ShareUtils.openInstagramUrl(context, post!!.id!!)
        }
    }

    fun repostToInstagram(context: Context, post: Post?, url: String?) {
        if (post != null) {
            // Only post must be non-null; a null username throws here.
            ShareUtils.shareToInstagram(context, url, post.username!!, post.caption)
        }
    }

    fun shareMedia(context: Context, post: Post?, index: Int = 0) {
        if (post != null) {
            // index must be within mediaPaths, otherwise this throws IndexOutOfBoundsException.
            ShareUtils.shareMedia(context, post.mediaPaths[index])
        }
    }

    fun copyHashtags(post: Post?, clipboardManager: ClipboardManager) {
        // Nothing is copied and no toast shows when the hashtags are null or empty. The clip reads
        // "#Repost @user @example.app", then a "---" line, then the hashtags.
        if (!TextUtils.isEmpty(post?.hashtags)) {
            clipboardManager.setPrimaryClip(
                ClipData.newPlainText(
                    "Label",
                    "#Repost @${post?.username} @example.app\n---\n${post?.hashtags}"
                )
            )
            AppToast.makeText(App.instance, R.string.c8, Toast.LENGTH_SHORT).show()
        }
    }

    // Compares the id with and without its query string against the post id
    fun matchesPost(id: String?, post: Post?): Boolean {
        return id == post?.id || NetworkUtils.stripQuery(id) == post?.id
    }

    fun openPostViewer(context: Context, post: Post?) {
        if (post != null) {
            val intent: Intent
            var keyExtra: String? = null
            if (post.mediaPaths.isNotEmpty()) {
                // A video (media kind 2) opens the video player with the first file. Each target
                // reads the post under a differently cased extra key, so the keys must stay paired
                // with their activities.
                when (post.mediaKind) {
                    2 -> {
                        intent = Intent(context, VideoPlayerActivity::class.java)
                        intent.putExtra(VideoPlayerActivity.FILE_URL, post.mediaPaths[0])
                        keyExtra = VideoPlayerActivity.POST
                    }
                    else -> {
                        intent = Intent(context, PostActivity::class.java)
                        keyExtra = "post"
                    }
                }
                intent.putExtra(keyExtra, post)
                context.startActivity(intent)
                // Turns off the transition animation. MainActivity.getInstance() must be non-null
                // here or this throws.
                MainActivity.getInstance()!!.overridePendingTransition(0, 0)
            }
            // The analytics event is logged even when mediaPaths is empty and no screen opened.
            if (InstagramPostExtractor.isStoryShortUrl(post.id) || InstagramPostExtractor.isStoryUrl(post.id)) {
                Analytics.getInstance().logEvent("story_highlight_post_click")
            }
        }
    }

    fun repostMedia(context: Context, post: Post?, index: Int = 0) {
        if (post != null) {
            // index must be within mediaPaths, as in shareMedia.
            repostToInstagram(context, post, post.mediaPaths[index])
        }
    }

    fun copyCaption(post: Post?, clipboardManager: ClipboardManager) {
        if (!TextUtils.isEmpty(post?.caption)) {
            clipboardManager.setPrimaryClip(
                ClipData.newPlainText(
                    "Label",
                    "#Repost @${post?.username} @example.app\n---\n${post?.caption}"
                )
            )
            AppToast.makeText(App.instance, R.string.c6, Toast.LENGTH_SHORT).show()
        }
    }
}
