package polaris.downloader.instagram.ui.fragment

import android.view.View
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import polaris.downloader.instagram.ui.activity.MainActivity

/**
 * Deletes every selected post, then leaves edit mode and hides the home screen's post views.
 */
class DeletePostListAction(private val fragment: DownloadsFragment) : () -> Unit {
    /**
     * Runs synchronously; each post's own work runs on the database scheduler.
     */
    override fun invoke() {
        // The adapter list is only read here; clearing waits until after the loop so iteration is
        // not disturbed.
        val it = ArrayList(fragment.adapter.getSelectedPosts()).iterator()
        // An empty selection deletes nothing but still leaves edit mode below.
        while (it.hasNext()) {
            // Deletes the post's files, rescans their paths and then removes the post record
            DeletePostAction(fragment, it.next()).invoke()
        }
        // The adapter is cleared right away, while the queued per-post deletions may still be
        // running.
        fragment.adapter.exitEditMode()
        // Called after exitEditMode so the toolbar sees that edit mode has ended.
        fragment.toolbarListener?.updateToolBar()
        // With no MainActivity instance, the home views are left as they are.
        MainActivity.getInstance()?.also {
            val homeFragment = it.homeFragment
            // Both post containers on the home fragment are hidden because no posts remain to
            // show.
            homeFragment?.findCachedViewById(R.id.post_container_banner)?.visibility = View.GONE
            homeFragment?.findCachedViewById(R.id.post_container)?.visibility = View.GONE
        }
        // Called last so the view redraws after the list is cleared and the toolbar updated.
        fragment.adapter.notifyDataSetChanged()
    }
}
