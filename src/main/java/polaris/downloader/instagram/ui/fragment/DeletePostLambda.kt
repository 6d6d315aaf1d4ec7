package polaris.downloader.instagram.ui.fragment

import android.media.MediaScannerConnection
import android.text.TextUtils
import polaris.downloader.instagram.App
import polaris.downloader.instagram.ui.model.Post
import polaris.downloader.instagram.ui.repository.PostRepositoryImpl
import polaris.downloader.instagram.util.MediaScanListener

/**
 * Deletes one post's files and its stored record when invoked, typically as a dialog or menu
 * callback holding the fragment and post.
 */
class DeletePostLambda(private val fragment: DownloadFragment, private val post: Post) : () -> Unit {
    override fun invoke() {
                // Deletes the post's files, rescans their paths and then removes the post record
                p.a.a.b(p.a.e0.a {
                    // An empty filePath is skipped so no delete or media scan runs for a post
                    // without a main file.
                    if (!TextUtils.isEmpty(post.filePath)) {
                        p.a.i0.a.b(post.filePath)
                        // Rescanning the deleted path lets the media store drop its entry, so
                        // galleries stop listing the removed file.
                        MediaScannerConnection.scanFile(App.instance, arrayOf(post.filePath), null, MediaScanListener.INSTANCE)
                    }
                    // Each media path gets the same delete-then-scan treatment; an empty list does
                    // nothing here.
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
}
