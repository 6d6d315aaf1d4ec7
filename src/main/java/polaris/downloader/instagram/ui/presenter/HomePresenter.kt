/*
 * Takes an Instagram URL, finds or extracts its post, shows it on the attached view and downloads
 * its media with okdownload. checkAndDownload blocks new requests through readyToLoad and runs
 * checkUrl on the network scheduler. checkUrl either shows a post already stored with status 3,
 * reports an extraction failure, or stores the post and calls startDownload. startDownload
 * rebuilds tasks and taskProgress, enqueues every task under one listener and saves the post's
 * status through postRepository: 1 when the download starts, 3 once every task is complete, 12 on
 * the first error. Completion, error and a failed check set readyToLoad back to true, which lets
 * the next URL be checked.
 */
package polaris.downloader.instagram.ui.presenter

import android.content.ClipboardManager
import android.text.TextUtils
import android.util.Log
import android.webkit.URLUtil
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener3
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import polaris.downloader.instagram.App
import polaris.downloader.instagram.di.injector
import polaris.downloader.instagram.analytics.Analytics
import polaris.downloader.instagram.extractor.InstagramPostExtractor
import polaris.downloader.instagram.settings.AppSettings
import polaris.downloader.instagram.ui.contract.PostContract
import polaris.downloader.instagram.ui.model.Post
import polaris.downloader.instagram.ui.model.PostRepository
import polaris.downloader.instagram.ui.model.ShareHelper
import polaris.downloader.instagram.util.MediaFileUtils
import polaris.downloader.instagram.util.PathLabels

/**
 * Injected fields are filled in init; if injection fails they stay unset and any later read of
 * them throws.
 */
class HomePresenter : PostContract.HomePresenter {
    /**
     * Used only as the subscribeOn scheduler for checkUrl, so the repository lookup and extraction
     * run there.
     */
    @Inject @field:[Named("networkScheduler")]
    lateinit var networkScheduler: Scheduler

    /**
     * Repository writes made after the check subscribe and observe on this scheduler.
     */
    @Inject @field:[Named("databaseScheduler")]
    lateinit var databaseScheduler: Scheduler

    @Inject lateinit var postRepository: PostRepository

    @Inject lateinit var clipboardManager: ClipboardManager

    @Inject lateinit var userPreferences: AppSettings

    /**
     * Every view call is a safe call, so callbacks that run before attachView do nothing.
     */
    private var view: PostContract.HomeView? = null
    /**
     * Lets checkAndDownload report true when the same URL is submitted again while a check or
     * download is still running.
     */
    private var currentUrl: String? = null
    /**
     * checkUrl replaces this, and puts the previous value back when the check fails.
     */
    private var post: Post? = null
    private var readyToLoad = true

    /**
     * Rebuilt by each startDownload; completed waits until every task in this list is complete.
     */
    private val tasks = ArrayList<DownloadTask>()
    /**
     * Percent per task, from 0 to 100; progress shows the view the mean of these values.
     */
    private val taskProgress = hashMapOf<DownloadTask, Int>()

    init {
        try {
            App.instance.injector.inject(this)
        } catch (e: UninitializedPropertyAccessException) {
            // the application component may not be created yet
        }

    }

    /**
     * The URL must not be null (url!!). One connection per task, progress callbacks at least 30 ms
     * apart, and setPassIfAlreadyCompleted lets okdownload skip a file it has already completed.
     */
    private fun createTask(url: String?, file: File, name: String): DownloadTask {
        return DownloadTask.Builder(url!!, file)
                .setFilename(name)
                .setMinIntervalMillisCallbackProcess(30)
                .setPassIfAlreadyCompleted(true)
                .setConnectionCount(1)
                .build()
    }

    /**
     * Does nothing and returns null when post is null; otherwise the body runs with the post as
     * receiver.
     */
    private fun startDownload(post: Post?) = post?.run {
        tasks.clear()
        taskProgress.clear()
        val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss")

        val dir = File(PathLabels.getDownloadPath(""))
        dir.mkdirs()
        // Used as the cover file name only when thumbnailUrl is null.
        val filename = URLUtil.guessFileName(thumbnailUrl, null, null)

        // The cover is downloaded only when the setting is on and the post has exactly one image;
        // otherwise the remote thumbnail is shown directly.
        if (!userPreferences.downloadVideoCover || imageUrls.size != 1) {
            view?.showPostImage(thumbnailUrl, mediaKind)

        } else {
            val displayURL = URLUtil.guessFileName(thumbnailUrl, null, null)

            // The extension is taken from the first dot, so user "u", time T and "x.jpg" give
            // "u_T.jpg".
            val displayFileName = if (thumbnailUrl != null) {
                val timeFullString = dateFormat.format(Date())
                "${username}_${timeFullString}${displayURL.substring(displayURL.indexOf('.'))}"
            } else {
                filename
            }
            Log.d("DownloadTest", "download cover:  $thumbnailUrl\n" +
                    "displayURLis: $displayURL\n" +
                    "$displayFileName")

            // filePath gets the local cover path, which completed later shows instead of the
            // remote thumbnail.
            createTask(thumbnailUrl, dir, displayFileName).let { task ->
                filePath = File(dir, displayFileName).path
                tasks.add(task)
                taskProgress[task] = 0
            }
        }

        // mediaPaths is rebuilt from the image list, so it holds local paths in the same order as
        // imageUrls.
        mediaPaths.clear()

        imageUrls.forEach {
            val filename = URLUtil.guessFileName(it, null, null)
            // indexOf returns the first match, so equal URLs get the same index and the same name;
            // the third image "p.mp4" becomes "u_T_2.mp4".
            val displayFileName = if (thumbnailUrl != null) {
                val date = dateFormat.format(Date())
                "${username}_${date}_${imageUrls.indexOf(it)}${filename.substring(filename.indexOf('.'))}"
            } else {
                filename
            }

            Log.d("DownloadTest", "download:  $thumbnailUrl\n" +
                    "displayURLis: $filename\n" +
                    "$displayFileName")

            createTask(it, dir, displayFileName).let { task ->
                mediaPaths.add(File(dir, displayFileName).path)
                tasks.add(task)
                taskProgress[task] = 0
            }
        }


        // The post is saved as downloading (1) before any task starts.
        status = 1
        Analytics.getInstance().logEvent("download_start")

        // save the downloading status
        postRepository.updatePost(this).subscribe()

        // All tasks are enqueued together and share this listener, so its callbacks read and write
        // the same status and taskProgress.
        DownloadTask.enqueue(tasks.toTypedArray(), object : DownloadListener3() {
            override fun connected(task: DownloadTask, blockIndex: Int, currentOffset: Long, totalLength: Long) {
                Log.d("HomePresenter", "connected $task - $blockIndex - $currentOffset/$totalLength")
            }

            override fun started(task: DownloadTask) {
                Log.d("HomePresenter", "started $task")
            }

            override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
                // A callback queued behind the last completion shows no progress for a finished post.
                if (status == 3) return
                // With a known length the value is the percent done: 300 of 1200 bytes gives 25.
                if (totalLength > 0) {
                    taskProgress[task] = (currentOffset * 100 / totalLength).toInt()
                } else {
                    // With no known length the value rises by one per callback and stops at 91,
                    // because only values up to 90 are raised.
                    var progress: Int? = taskProgress[task]
                    if (progress != null && progress <= 90) {
                        taskProgress[task] = ++progress
                    }
                }

                // Mean over all tasks: two tasks at 40 and 80 show 60.
                var progress = 0
                taskProgress.values.forEach { progress += it }

                view?.showDownloadProgress(progress / taskProgress.size)
            }

            override fun completed(task: DownloadTask) {
                Log.d("HomePresenter", "completed $task")
                // Passes the finished file to MediaFileUtils.scanFile.
                MediaFileUtils.scanFile(task.file!!)
                // Only the cover task has the thumbnail URL, and filePath is set only when a cover
                // task was made.
                if (TextUtils.equals(task.url, thumbnailUrl) && !TextUtils.isEmpty(filePath)) {
                    view?.showPostImage(filePath, mediaKind)
                }
                // Returns unless okdownload reports every task of this post as completed.
                tasks.forEach {
                    if (!StatusUtil.isCompleted(it)) return
                }
                // Several tasks may finish before their callbacks run; only the first one to see
                // them all complete does the bookkeeping.
                if (status == 3) return

                status = 3
                // Runs once per post, after the status 3 guard, so the count rises by one per
                // finished download.
                userPreferences.downloadCount++
                postRepository.updatePost(this@run)
                        .subscribeOn(databaseScheduler)
                        .observeOn(databaseScheduler)
                        .subscribe(Consumer { Log.d("HomePresenter", "update finish status $it") },
                                Consumer { Log.d("HomePresenter", "update finish status error $it") })

                Analytics.getInstance().logEvent("download_success")

                // The order matters: the view is told the download is over only after the next URL
                // is allowed.
                setReadyToLoad(true)
                view?.hideDownloadProgress()
                view?.onDownloadFinished()
                view?.showTools(!TextUtils.isEmpty(hashtags), !TextUtils.isEmpty(caption))
                if (!userPreferences.ratePrompted) userPreferences.needPromptRate = true
            }

            override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
                Log.d("HomePresenter", "retry $task $cause")
            }

            override fun canceled(task: DownloadTask) {
                Log.d("HomePresenter", "canceled $task")
            }

            override fun warn(task: DownloadTask) {
                Log.d("HomePresenter", "warn $task")
            }

            // The first error marks the whole post as failed (12) and saves it; errors from the
            // other tasks return early.
            override fun error(task: DownloadTask, e: Exception) {
                Log.d("HomePresenter", "error $task $e")
                //if already marked as failed, then ignore
                if (status == 12) return

                Analytics.getInstance().logEvent("download_fail", "error", "WHY_${e.cause}${e.message}")
                status = 12
                postRepository.updatePost(this@run)
                        .subscribeOn(databaseScheduler)
                        .observeOn(databaseScheduler)
                        .subscribe(Consumer { Log.d("HomePresenter", "update error status $it") },
                                Consumer { Log.d("HomePresenter", "update error status error $it") })
                view?.showCheckError(status)
                setReadyToLoad(true)
            }
        })
    }

    /**
     * Keeps the clip from the first "https:" onward, so "see https:ab" gives "https:ab". An empty
     * clipboard gives null and any exception gives "".
     */
    override fun getClipboardText(): String? {
        return try {
            clipboardManager.primaryClip?.getItemAt(0)?.text?.toString()?.let { clip ->
                if (clip.contains("https:")) {
                    clip.substring(clip.indexOf("https:"))
                } else {
                    clip
                }
            }

        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Runs inside a Completable, so nothing happens until checkAndDownload subscribes.
     */
    private fun checkUrl(url: String?) = Completable.fromAction {
        val lastPost = post
        // A null url skips the lookup, and the extractor is then called with null.
        post = url?.let { postRepository.findPost(it) }
        //check if downloaded
        post?.let {
            // A post already downloaded is shown from storage and nothing is downloaded again.
            if (it.status == 3) {
                view?.apply {
                    hideCheckProgress()
                    showContent()
                    hideDownloadProgress()
                    showUsername(it.username)
                    showAvatar(it.avatarUrl)
                    showCaption(it.caption)
                    // Prefers the local file and falls back to the remote thumbnail when filePath
                    // is empty.
                    showPostImage(if (TextUtils.isEmpty(it.filePath)) it.thumbnailUrl else it.filePath, it.mediaKind)
                    showTools(!TextUtils.isEmpty(it.hashtags), !TextUtils.isEmpty(it.caption))
                }
                setReadyToLoad(true)
                return@fromAction
            }
        }

        when {
            // A new post comes from the extractor; a stored but unfinished post is reset to 0 and
            // downloaded again.
            post == null -> post = InstagramPostExtractor.extract(url)
            else -> post?.status = 0
        }

        view?.hideCheckProgress()

        when {
            // A post with no images counts as a failure, the same as no post at all.
            post == null || post!!.imageUrls.size == 0 -> {
                // url is not null here, since checkAndDownload turns away empty URLs before
                // calling checkUrl.
                Analytics.getInstance().logEvent("extractor_fail", "url", url!!)
                // A null post is reported as a network error (10); otherwise the extractor's
                // status carries the failure reason.
                val type = post?.status ?: 10
                // Maps the failure code to an analytics label; codes not listed log no check_url
                // event.
                val result = when (type) {
                    0, 11 -> "unknown_resource"
                    10 -> "network_error"
                    14 -> "private post"
                    15 -> "story_post"
                    16 -> "user_profile"
                    17 -> "no_resource"
                    18 -> "wrong_url"
                    19 -> "highlight_story_post"
                    else -> null
                }
                result?.let {
                    Analytics.getInstance().logEvent("check_url", "result", it)
                }


                view?.showCheckError(type)
                setReadyToLoad(true)
                // Puts the previous post back so copy and share still act on it.
                post = lastPost
            }
            else -> {
                val currentPost = post!!

                view?.onPostFound()

                Analytics.getInstance().logEvent("check_url", "result", "success")

                // The post is stored before startDownload runs, and startDownload runs on the
                // thread this Completable runs on.
                postRepository.insertPost(currentPost)
                        .subscribeOn(databaseScheduler)
                        .observeOn(databaseScheduler)
                        .subscribe(Consumer { Log.d("HomePresenter", "insert or replace to database, id $it") },
                                Consumer { Log.d("HomePresenter", "insert or replace error $it") })

                view?.apply {
                    showContent()
                    showUsername(currentPost.username)
                    showAvatar(currentPost.avatarUrl)
                    showCaption(currentPost.caption)
                }
                startDownload(currentPost)
            }
        }

    }

    /**
     * Lets callers set the current post directly, outside checkUrl.
     */
    fun setPost(post: Post?) {
        this.post = post
    }

    /**
     * Lets callers unlock new checks from outside this class.
     */
    fun setReadyToLoad(readyToLoad: Boolean) {
        this.readyToLoad = readyToLoad
    }

    override fun attachView(view: PostContract.HomeView) {
        this.view = view
    }

    /**
     * Accepts a URL when any one of the extractor's URL checks matches it.
     */
    override fun isValidUrl(url: String?): Boolean {
        if (TextUtils.isEmpty(url)) return false
        return InstagramPostExtractor.isTvUrl(url) || InstagramPostExtractor.isHighlightsUrl(url) || InstagramPostExtractor.isProfileSource(url) || InstagramPostExtractor.isStoryUrl(url) || InstagramPostExtractor.isPostUrl(url) || InstagramPostExtractor.isProfileUrl(url)
    }

    override fun copyHashtags() {
        if (!TextUtils.isEmpty(post?.hashtags)) {
            ShareHelper.copyHashtags(post, clipboardManager)
        }
    }

    /**
     * Returns false for an empty URL. While busy it returns true only for the URL already in
     * progress; otherwise it starts a check and returns true.
     */
    override fun checkAndDownload(url: String?): Boolean {
        if (TextUtils.isEmpty(url)) return false
        if (!readyToLoad) return currentUrl == url

        readyToLoad = false
        currentUrl = url
        view?.showCheckProgress()

        checkUrl(url)
                .subscribeOn(networkScheduler)
                .observeOn(databaseScheduler).subscribe()
        return true

    }

    override fun onCopyClick() {
        if (!TextUtils.isEmpty(post?.caption)) {
            ShareHelper.copyCaption(post, clipboardManager)
        }
    }

    override fun onRepostClick() {
        // Needs an attached view, since getContext() is read through !!; the caption is copied
        // after the repost.
        ShareHelper.repostMedia(view?.getContext()!!, post)
        onCopyClick()
    }

    override fun onShareClick() = ShareHelper.shareMedia(view?.getContext()!!, post)

    override fun onResume() = Unit

    override fun onDestroy() = Unit

    /**
     * Null when no post has been found or set.
     */
    override fun getPostId() = post?.id

    override fun getPost() = post
}
