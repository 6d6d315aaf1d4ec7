/*
 * Fills one row of the downloads list from a Post: the author, a hashtag-highlighted caption, a
 * media-kind badge, and the main and avatar images loaded by Glide. The holder is created once and
 * bind runs for each post the row shows, so bind resets every view whose state depends on the post
 * and replaces every click listener. A recycled row therefore acts only on its current post.
 * Share, repost, open, copy and hashtag clicks log an analytics event and then call ShareHelper,
 * while delete goes through the fragment's listener.
 */
package polaris.downloader.instagram.ui.adapter

import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import polaris.downloader.instagram.analytics.Analytics
import polaris.downloader.instagram.ui.fragment.DownloadsFragment
import polaris.downloader.instagram.ui.model.Post
import polaris.downloader.instagram.ui.model.ShareHelper

/**
 * Binds one saved post row; delete clicks go to actionListener rather than being handled here.
 */
class PostViewHolder(itemView: View, actionListener: DownloadsFragment.ActionListener) :
    BasePostViewHolder(itemView, actionListener) {

    /**
     * All views are looked up once, when the holder is created, and are reused for every bind.
     */
    private val mainImage: ImageView = itemView.findViewById(R.id.jx)
    private val indicatorImage: ImageView = itemView.findViewById(R.id.jz)
    private val authorText: TextView = itemView.findViewById(R.id.jm)
    private val headerImage: ImageView = itemView.findViewById(R.id.jt)
    val contentText: TextView = itemView.findViewById(R.id.jr)
    private val shareButton: ImageView = itemView.findViewById(R.id.nn)
    private val copyButton: ImageView = itemView.findViewById(R.id.ne)
    private val hashtagButton: ImageView = itemView.findViewById(R.id.nh)
    private val repostButton: ImageView = itemView.findViewById(R.id.nl)
    private val openButton: ImageView = itemView.findViewById(R.id.nj)
    private val deleteButton: ImageView = itemView.findViewById(R.id.ng)
    private val checkBox: CheckBox = itemView.findViewById(R.id.cr)

    /**
     * The holder is reused across posts, so every listener set below is replaced on each bind and
     * captures the item passed here.
     */
    override fun bind(item: Post) {
        authorText.text = item.username
        // The displayed caption goes through highlightHashtags, while the copy listeners work from
        // the post itself.
        contentText.text = ShareHelper.highlightHashtags(item.caption)
        // Only 0, 1 and 2 are handled; any other mediaKind leaves the indicator as the previous
        // bind set it.
        when (item.mediaKind) {
            0 -> indicatorImage.visibility = View.GONE
            1 -> {
                indicatorImage.visibility = View.VISIBLE
                indicatorImage.setImageResource(R.drawable.im)
            }
            2 -> {
                indicatorImage.visibility = View.VISIBLE
                indicatorImage.setImageResource(R.drawable.`in`)
            }
        }
        // A non-empty filePath takes precedence over thumbnailUrl as the main image source.
        Glide.with(itemView.context)
            .load(if (TextUtils.isEmpty(item.filePath)) item.thumbnailUrl else item.filePath)
            .placeholder(R.drawable.bx)
            .error(R.drawable.bx)
            .into(mainImage)

        // The avatar shows the same drawable while loading and on error.
        Glide.with(itemView.context)
            .load(item.avatarUrl)
            .placeholder(R.drawable.ep)
            .error(R.drawable.ep)
            .into(headerImage)

        // Toggles the text between collapsed and expanded
        contentText.setOnClickListener {
            // Any maxLines value other than 3 or 255 makes the click do nothing.
            when(contentText.maxLines) {
                3 -> contentText.maxLines = 255
                255 -> contentText.maxLines = 3
            }
        }
        // These three buttons are made visible on every bind, whatever their state in the layout.
        shareButton.visibility = View.VISIBLE
        repostButton.visibility = View.VISIBLE
        openButton.visibility = View.VISIBLE

        // The clipboard manager is fetched once per bind and shared by the share, copy and hashtag
        // listeners.
        val clipboardManager = itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Share both shares the media file and copies the caption to the clipboard.
        shareButton.setOnClickListener {
            Analytics.getInstance().logEvent("downloaded_action", "action", "downloads_share")
            ShareHelper.shareMedia(itemView.context, item)
            ShareHelper.copyCaption(item, clipboardManager)
        }
        repostButton.setOnClickListener {
            Analytics.getInstance().logEvent("downloaded_action", "action", "downloads_repost")
            ShareHelper.repostMedia(itemView.context, item)
        }
        openButton.setOnClickListener {
            Analytics.getInstance().logEvent("downloaded_action", "action", "downloads_viewinig")
            ShareHelper.openPostLink(itemView.context, item)
        }
        deleteButton.setOnClickListener {
            Analytics.getInstance().logEvent("downloaded_action", "action", "downloads_delete")
            // Deleting is left to the fragment's listener, which receives the bound post.
            actionListener.onPostAction(item)
        }

        // Shown with this post's listener when caption is non-empty, hidden otherwise, so a
        // recycled row keeps no earlier post's button.
        if (!TextUtils.isEmpty(item.caption)) {
            copyButton.visibility = View.VISIBLE
            copyButton.setOnClickListener(CopyCaptionClickListener(item, clipboardManager))
        } else {
            copyButton.visibility = View.GONE
        }

        // Same rule as the copy button, on hashtags.
        if (!TextUtils.isEmpty(item.hashtags)) {
            hashtagButton.visibility = View.VISIBLE
            hashtagButton.setOnClickListener(HashtagClickListener(item, clipboardManager))
        } else {
            hashtagButton.visibility = View.GONE
        }

    }

    /**
     * Keeps the post it was created with; bind creates a new one each time it shows the copy
     * button.
     */
    private class CopyCaptionClickListener(
        private val post: Post,
        private val clipboardManager: ClipboardManager
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            Analytics.getInstance().logEvent("downloaded_action", "action", "downloads_caption")
            ShareHelper.copyCaption(post, clipboardManager)
        }
    }

    /**
     * Works like CopyCaptionClickListener, but logs a hashtag event and copies the post's hashtags
     * instead of its caption.
     */
    private class HashtagClickListener(
        private val post: Post,
        private val clipboardManager: ClipboardManager
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            Analytics.getInstance().logEvent("downloaded_action", "action", "downloads_hashtag")
            ShareHelper.copyHashtags(post, clipboardManager)
        }
    }
}
