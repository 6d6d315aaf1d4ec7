/*
 * Re-exports generated view ids from the app's R class as compile-time constants in two nested
 * groups, Id for content views and ToolIds for the toolbar ones, so callers reference them through
 * ViewIds instead of R. Each constant holds the value of the R.id field of the same name, so the
 * two always point at the same view.
 */
package polaris.downloader.instagram

import instake.repost.instagramphotodownloader.instagramvideodownloader.R

/**
 * Ids of the views that several screens share by name.
 */
object ViewIds {
    object Id {
        const val url_edit = R.id.url_edit
        const val error_container = R.id.error_container
        const val progress_bar = R.id.progress_bar
        const val post_container = R.id.post_container
        const val post_container_banner = R.id.post_container_banner
        const val post_image1 = R.id.post_image1
        const val post_menu = R.id.post_menu
        const val checkBox = R.id.checkBox
        const val webview = R.id.webview
    }

    object ToolIds {
        const val toolbar = R.id.toolbar
        const val tool_back = R.id.tool_back
        const val tool_copy = R.id.tool_copy
        const val tool_hashtag = R.id.tool_hashtag
        const val tool_open_in_instagram = R.id.tool_open_in_instagram
        const val tool_repost = R.id.tool_repost
        const val tool_share = R.id.tool_share
    }
}
