/*
 * Deletes one downloaded post when invoked as a no-argument callback. The file deletes, media
 * rescans and repository removal all run inside one Completable that is subscribed on the
 * fragment's scheduler.
 */
package polaris.downloader.instagram.ui.fragment

import android.text.TextUtils
import polaris.downloader.instagram.ui.model.Post
import io.reactivex.Completable
import io.reactivex.functions.Action
import java.io.File
import polaris.downloader.instagram.util.MediaFileUtils

class DeletePostAction(private val fragment: DownloadsFragment, private val post: Post) : () -> Unit {
    override fun invoke() {
                // Deletes the post's files, rescans their paths and then removes the post record
                Completable.fromAction(Action {
                    // A null or empty filePath skips only this step, and every mediaPaths entry is
                    // still deleted and rescanned.
                    if (!TextUtils.isEmpty(post.filePath)) {
                        File(post.filePath).delete()
                        MediaFileUtils.scanPath(post.filePath)
                    }
                    for (mediaUrl in post.mediaPaths) {
                        File(mediaUrl).delete()
                        MediaFileUtils.scanPath(mediaUrl)
                    }
                    // The record is removed only after all the file steps have run, through its
                    // own subscription on the same scheduler.
                    fragment.postRepository.deletePost(post)
                            .subscribeOn(fragment.scheduler())
                            .observeOn(fragment.scheduler())
                            .subscribe()
                }).subscribeOn(fragment.scheduler()).subscribe()
    }
}
