/*
 * Shows the post tools for a result: hashtag and copy follow the two flags, while open in
 * Instagram, repost and share are always made visible. Each view is skipped if the fragment cannot
 * find it.
 */
package polaris.downloader.instagram.ui.fragment

import android.view.View
import polaris.downloader.instagram.ViewIds

class ToolVisibilityTask(
        private val fragment: HomeFragment,
        private val showHashtag: Boolean,
        private val showCopy: Boolean
) : Runnable {
    override fun run() {
        fragment.findCachedViewById(ViewIds.ToolIds.tool_hashtag)?.visibility = if (showHashtag) View.VISIBLE else View.GONE
        fragment.findCachedViewById(ViewIds.ToolIds.tool_copy)?.visibility = if (showCopy) View.VISIBLE else View.GONE
        fragment.findCachedViewById(ViewIds.ToolIds.tool_open_in_instagram)?.visibility = View.VISIBLE
        fragment.findCachedViewById(ViewIds.ToolIds.tool_repost)?.visibility = View.VISIBLE
        fragment.findCachedViewById(ViewIds.ToolIds.tool_share)?.visibility = View.VISIBLE
    }
}
