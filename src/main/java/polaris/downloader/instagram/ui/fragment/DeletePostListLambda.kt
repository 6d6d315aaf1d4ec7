package polaris.downloader.instagram.ui.fragment

import android.media.MediaScannerConnection
import android.text.TextUtils
import android.view.View
import polaris.downloader.instagram.App
import polaris.downloader.instagram.R
import polaris.downloader.instagram.ui.activity.MainActivity
import polaris.downloader.instagram.ui.repository.PostRepositoryImpl
import polaris.downloader.instagram.util.MediaScanListener

/**
 * Deletes every post in the adapter, then empties the list and hides the home screen's post views.
 */
class DeletePostListLambda(private val fragment: DownloadFragment) : () -> Unit {
    override fun invoke() {
        // The adapter list is only read here; clearing waits until after the loop so iteration is
        // not disturbed.
        val it = fragment.adapter.posts.iterator()
        while (it.hasNext()) {
            val post = it.next()

            // Deletes the post's files, rescans their paths and then removes the post record
            p.a.a.b(p.a.e0.a {
                if (!TextUtils.isEmpty(post.filePath)) {
                    p.a.i0.a.b(post.filePath)
                    MediaScannerConnection.scanFile(App.instance, arrayOf(post.filePath), null, MediaScanListener.INSTANCE)
                }
                for (mediaUrl in post.mediaPaths) {
                    p.a.i0.a.b(mediaUrl)
                    MediaScannerConnection.scanFile(App.instance, arrayOf(mediaUrl), null, MediaScanListener.INSTANCE)
                }
                (fragment.postRepository as PostRepositoryImpl).delete(post)
                        .a(fragment.scheduler())
                        .b(fragment.scheduler())
                        .c()
            }).b(fragment.scheduler()).b()
        }
        // The adapter is cleared right away, while the queued per-post deletions may still be
        // running.
        fragment.adapter.clear()
        fragment.toolbarListener?.updateToolBar()
        MainActivity.currentActivity()?.also {
            val homeFragment = it.homeFragment
            // Both post containers on the home fragment are hidden because no posts remain to
            // show.
            homeFragment?.findCachedView(R.id.post_container_banner)?.visibility = View.GONE
            homeFragment?.findCachedView(R.id.post_container)?.visibility = View.GONE
        }
        // Called last so the view redraws after the list is cleared and the toolbar updated.
        fragment.adapter.notifyDataSetChanged()
    }
}
