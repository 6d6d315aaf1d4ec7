/*
 * Fills one downloaded post's card: author, hashtag-highlighted caption, thumbnail and avatar via
 * Glide, and a media-kind indicator with a video duration for kind 2. Each bind rebuilds the click
 * handlers around the bound post, so a recycled holder acts on its newest post. The overflow
 * button opens a popup whose menu is picked from the caption and hashtags. The popup's item
 * listener logs an analytics event and hands the post to ShareHelper, or to the action listener
 * for the item logged as downloads_delete. A tap on the card opens the post viewer and then logs a
 * per-kind event.
 */
package polaris.downloader.instagram.ui.adapter

import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu

import com.bumptech.glide.Glide

import instake.repost.instagramphotodownloader.instagramvideodownloader.R

import polaris.downloader.instagram.analytics.Analytics
import polaris.downloader.instagram.ui.dialogs.DownloaderDialog
import polaris.downloader.instagram.ui.fragment.DownloadsFragment.ActionListener
import polaris.downloader.instagram.ui.model.Post
import polaris.downloader.instagram.ui.model.ShareHelper
import polaris.downloader.instagram.util.VideoDurationUtil

/**
 * Holder for the layout that PostAdapter inflates when the feed-mode setting is off or cannot be
 * read.
 */
class PostDetailViewHolder(
    itemView: View,
    actionListener: ActionListener
) : BasePostViewHolder(itemView, actionListener) {

    /**
     * Views are looked up once when the holder is created and reused by every bind.
     */
    private val menuButton: View = itemView.findViewById(R.id.k3)
    private val image: ImageView = itemView.findViewById(R.id.jw)
    private val indicator: ImageView = itemView.findViewById(R.id.jz)
    private val authorText: TextView = itemView.findViewById(R.id.jm)
    private val headerImage: ImageView = itemView.findViewById(R.id.jt)
    private val contentText: TextView = itemView.findViewById(R.id.jr)
    private val videoTimeText: TextView = itemView.findViewById(R.id.oe)
    private val checkBox: CheckBox = itemView.findViewById(R.id.cr)

    override fun bind(post: Post) {
        authorText.setText(post.username)
        contentText.setText(ShareHelper.highlightHashtags(post.caption))
        // A mediaKind other than 0, 1 or 2 changes neither view, so both keep the visibility set
        // for the holder's previous post.
        when (post.mediaKind) {
            0 -> {
                indicator.visibility = View.GONE
                videoTimeText.visibility = View.GONE
            }
            1 -> {
                videoTimeText.visibility = View.GONE
                indicator.visibility = View.VISIBLE
                indicator.setImageResource(R.drawable.im)
            }
            // Kind 2 shows indicator drawable in, plus the duration read from the first media path
            // and formatted by VideoDurationUtil.
            2 -> {
                indicator.visibility = View.VISIBLE
                indicator.setImageResource(R.drawable.`in`)
                // Case 2 needs mediaPaths non-empty with a non-null first entry; otherwise the !!
                // throws during bind.
                videoTimeText.setText(
                    VideoDurationUtil
                        .formatTime(
                            VideoDurationUtil.getVideoDuration(post.mediaPaths[0]!!)
                        )
                )
                videoTimeText.visibility = View.VISIBLE
            }
        }

        // A non-empty filePath takes precedence over thumbnailUrl as the image source.
        val thumbnail = if (TextUtils.isEmpty(post.filePath)) post.thumbnailUrl else post.filePath
        // Placeholder and error share drawable bx, so a loading thumbnail and a failed one look
        // the same.
        Glide.with(itemView.getContext())
            .load(thumbnail)
            .placeholder(R.drawable.bx)
            .error(R.drawable.bx)
            .into(image)
        Glide.with(itemView.getContext())
            .load(post.avatarUrl)
            .placeholder(R.drawable.ep)
            .error(R.drawable.ep)
            .into(headerImage)

        // Fetched on each bind and captured by the menu listener for the copy actions.
        val clipboardManager =
            itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Dispatches the popup's item by id; every path, including an unknown id, returns true so
        // the click counts as handled.
        val listener = object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                val itemId = item.itemId
                if (itemId != R.id.b9) {
                    if (itemId != R.id.bb) {
                        if (itemId == R.id.bg) {
                            Analytics.getInstance().logEvent(
                                "downloaded_action",
                                "action",
                                "downloads_viewinig"
                            )
                            ShareHelper.openPostLink(itemView.getContext(), post)
                            return true
                        } else if (itemId != R.id.aq) {
                            when (itemId) {
                                // Item ao only logs here; control falls out of the when to the
                                // shared copyCaption call below.
                                R.id.ao -> Analytics.getInstance().logEvent(
                                    "downloaded_action",
                                    "action",
                                    "downloads_caption"
                                )
                                R.id.ap -> {
                                    Analytics.getInstance().logEvent(
                                        "downloaded_action",
                                        "action",
                                        "downloads_hashtag"
                                    )
                                    ShareHelper.copyHashtags(post, clipboardManager)
                                    return true
                                }
                                else -> return true
                            }
                        } else {
                            Analytics.getInstance().logEvent(
                                "downloaded_action",
                                "action",
                                "downloads_delete"
                            )
                            // This item is passed to actionListener.onPostAction; the holder does
                            // nothing else with the post.
                            actionListener.onPostAction(post)
                            return true
                        }
                    } else {
                        Analytics.getInstance()
                            .logEvent("downloaded_action", "action", "downloads_share")
                        ShareHelper.shareMedia(itemView.getContext(), post)
                    }
                    // Caption and share both end with the caption on the clipboard.
                    ShareHelper.copyCaption(post, clipboardManager)
                } else {
                    Analytics.getInstance().logEvent(
                        "downloaded_action",
                        "action",
                        "downloads_repost"
                    )
                    ShareHelper.repostMedia(itemView.getContext(), post)
                }
                return true
            }
        }
        // Example: no caption and no hashtags gives menu d; hashtags give menu c whatever caption
        // holds.
        val menuResource = if (TextUtils.isEmpty(post.caption) && TextUtils.isEmpty(post.hashtags)) {
            R.menu.d
        } else if (TextUtils.isEmpty(post.hashtags)) {
            // Reached only with a non-empty caption, since the case where both are empty was taken
            // above.
            R.menu.e
        } else {
            R.menu.c
        }
        // The popup is anchored at the menu button and uses the menu resource chosen during this
        // bind.
        menuButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                Analytics.getInstance().logEvent("downloads_post_more_click")
                DownloaderDialog.showPopupMenu(itemView.getContext(), getMenuButton(), menuResource, listener)
            }
        })
        // In edit mode PostAdapter sets its own click listener on itemView after bind, which
        // replaces this one.
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                Analytics.getInstance().logEvent("downloads_post_click")
                ShareHelper.openPostViewer(itemView.getContext(), post)
                // Any exception from logging the per-kind event is swallowed, after the viewer has
                // already opened.
                try {
                    val type: String
                    when (post.mediaKind) {
                        0 -> type = "single_post_click"
                        1 -> type = "multiple_post_clck"
                        2 -> type = "single_video_click"
                        else -> return
                    }
                    Analytics.getInstance().logEvent(type)
                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * Gives the menu listener the anchor view for the popup.
     */
    fun getMenuButton(): View = menuButton
}
