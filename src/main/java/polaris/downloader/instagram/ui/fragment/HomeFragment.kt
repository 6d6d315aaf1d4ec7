/*
 * Runs the Home screen's link check. Button taps go to HomePresenter, which answers through the
 * HomeView methods. Most of those answers are wrapped in ui(), so they run in call order on the
 * main looper and are skipped once the view is gone. A link given before the view exists waits in
 * pendingUrl until onViewCreated. lastUrl keeps the link checked last, so retry and
 * onLoginFinished can check it again. The recent-owners grid comes from a postRepository
 * subscription that lasts from onViewCreated to onDestroyView.
 */
package polaris.downloader.instagram.ui.fragment

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import java.io.File
import polaris.ad.base.AdContextHolder
import polaris.downloader.instagram.ViewIds
import polaris.downloader.instagram.config.DownloadConfig
import polaris.downloader.instagram.constant.Constants
import polaris.downloader.instagram.di.injector
import polaris.downloader.instagram.settings.AppSettings
import polaris.downloader.instagram.ui.activity.MainActivity
import polaris.downloader.instagram.ui.adapter.RecentUserAdapter
import polaris.downloader.instagram.ui.contract.PostContract
import polaris.downloader.instagram.ui.model.PostRepository
import polaris.downloader.instagram.ui.model.RecentUser
import polaris.downloader.instagram.ui.model.ShareHelper
import polaris.downloader.instagram.ui.presenter.HomePresenter

/**
 * The Home tab: a link field that checks and downloads a post, the result card with its tools,
 * and the owners of recent downloads. The presenter calls the view from worker threads; each call
 * is posted to the main thread.
 */
class HomeFragment : VisibilityFragment(), PostContract.HomeView {

    /**
     * onViewCreated reads these four, so they must be set before it runs; onAttach calls
     * injector.inject(this) before any view exists.
     */
    lateinit var mainScheduler: Scheduler
    lateinit var userPrefs: AppSettings
    lateinit var postRepository: PostRepository
    lateinit var databaseScheduler: Scheduler

    val presenter = HomePresenter()
    var progressDialog: ProgressDialog? = null
    /**
     * onLoginFinished retries only while this is set, and it clears the flag first, so one login
     * causes one retry.
     */
    var isLoginPending = false
    /**
     * onDownloadFinished clears this.
     */
    var isFailed = false
    /** Private and story links offer the login dialog. */
    val shouldShowLinkDialog = true
    /**
     * Read again on each access, so a purchase made while the screen is open takes effect at the
     * next ad load.
     */
    val isPremiumUser: Boolean
        get() = userPrefs.alreadyPurchase

    private val mainHandler = Handler(Looper.getMainLooper())
    private val recentAdapter = RecentUserAdapter()
    /**
     * A new subscription is made in each onViewCreated, and each onDestroyView disposes of it.
     */
    private var recentSubscription: Disposable? = null
    /**
     * Only the latest early link is kept, because a later checkLink call before the view exists
     * overwrites it.
     */
    private var pendingUrl: String? = null
    /** The link checked last: retry and the check after the web login take this one. */
    private var lastUrl: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        // checkLink writes the same text back, sets the field's color and records the link for
        // retry.
        view.findViewById<View>(R.id.download_button).setOnClickListener { checkLink(urlField().text.toString()) }
        view.findViewById<View>(R.id.paste_button).setOnClickListener {
            // When the presenter returns no clipboard text, the field keeps what it had.
            presenter.getClipboardText()?.let { urlField().setText(it) }
        }
        view.findViewById<View>(ViewIds.ToolIds.tool_hashtag).setOnClickListener { presenter.copyHashtags() }
        view.findViewById<View>(ViewIds.ToolIds.tool_copy).setOnClickListener { presenter.onCopyClick() }
        view.findViewById<View>(ViewIds.ToolIds.tool_open_in_instagram).setOnClickListener {
            ShareHelper.openPostLink(requireContext(), presenter.getPost())
        }
        view.findViewById<View>(ViewIds.ToolIds.tool_repost).setOnClickListener { presenter.onRepostClick() }
        view.findViewById<View>(ViewIds.ToolIds.tool_share).setOnClickListener { presenter.onShareClick() }
        view.findViewById<View>(R.id.recent_clear).setOnClickListener(DeleteRecentClickListener(this))
        val recentList = view.findViewById<RecyclerView>(R.id.recent_list)
        // The grid's column count comes from the same constant that limits the list below.
        recentList.layoutManager = NonScrollingGridLayoutManager(this, context, Constants.RECENT_USER_COLUMN)
        recentList.adapter = recentAdapter
        // Only posts newer than userPrefs.recentCleanTime count, so moving that time forward hides
        // older owners without touching the posts. distinctBy keeps each username's first post in
        // repository order. take then caps the list, so with 4 columns and 2 rows the grid gets at
        // most 8 owners. The query runs on databaseScheduler and the results are delivered on
        // mainScheduler.
        recentSubscription = postRepository.getPosts()
            .map { posts -> posts.filter { it.timestamp > userPrefs.recentCleanTime } }
            .map { posts -> posts.map { RecentUser(it.username, it.avatarUrl) }.distinctBy { it.username }
                .take(Constants.RECENT_USER_COLUMN * Constants.RECENT_USER_ROW) }
            .subscribeOn(databaseScheduler)
            .observeOn(mainScheduler)
            .subscribe({ updateRecentList(it) }, {})
        // Runs last, after the presenter is attached and the listeners are set, so an early link
        // is checked like a typed one. It is cleared so that a recreated view does not check it
        // again.
        pendingUrl?.let { checkLink(it) }
        pendingUrl = null
    }

    override fun onDestroyView() {
        // Disposed of before super, so that no later emission reaches updateRecentList for a view
        // being torn down.
        recentSubscription?.dispose()
        super.onDestroyView()
    }

    /** Puts [url] in the field and checks it, as if typed; before the view exists it waits for it. */
    fun checkLink(url: String?) {
        if (view == null) {
            pendingUrl = url
            return
        }
        // A null or empty link does nothing and leaves lastUrl as it was.
        if (TextUtils.isEmpty(url)) return
        urlField().setText(url)
        urlField().setTextColor(Color.BLACK)
        // Recorded before the presenter call, so retry repeats this link even if the check fails
        // at once.
        lastUrl = url
        presenter.checkAndDownload(url)
    }

    /** After the web login (message 9) a private or story link is checked again. */
    fun onLoginFinished() {
        if (isLoginPending) {
            isLoginPending = false
            retry()
        }
    }

    /**
     * requireView throws when there is no view; the callers reach it only after the view check in
     * checkLink or from the view's own listeners.
     */
    private fun urlField() = requireView().findViewById<EditText>(ViewIds.Id.url_edit)

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun showDownloadGuide() {
        findCachedViewById(ViewIds.Id.error_container)?.visibility = View.VISIBLE
    }

    fun resetUrlField() {
        (findCachedViewById(ViewIds.Id.url_edit) as EditText?)?.setText("")
    }

    /** Retry: the link checked last is checked and downloaded again. */
    fun retry() {
        // The flag is set first. With no link checked yet, lastUrl is null, and checkLink either
        // stores null as pending or stops at its empty check.
        presenter.setReadyToLoad(true)
        checkLink(lastUrl)
    }

    fun updateRecentList(list: List<RecentUser>?) {
        recentAdapter.submitList(list)
        // A null or empty list hides the header, and the adapter is cleared too.
        findCachedViewById(R.id.recent_header)?.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun loadNativeAdFor(force: Boolean) {
        // force loads the ad even for a premium user; a free user gets it either way.
        if (force || !isPremiumUser) AdContextHolder.getSlot(Constants.AD_SLOT_HOMEPAGE, requireContext()).load(requireContext())
    }

    private fun ui(block: () -> Unit) {
        // The view check runs when the task executes, not when it is posted, so updates queued
        // just before onDestroyView are dropped.
        mainHandler.post { if (view != null) block() }
    }

    override fun showAvatar(avatarUrl: String?) = ui {
        Glide.with(this).load(avatarUrl).placeholder(R.drawable.ep).into(findCachedViewById(R.id.post_avatar) as ImageView)
    }

    override fun showDownloadProgress(percent: Int) = ui {
        (findCachedViewById(ViewIds.Id.progress_bar) as ProgressBar).apply {
            visibility = View.VISIBLE
            progress = percent
        }
    }

    override fun showCheckError(status: Int) {
        mainHandler.post(ReportErrorTask(this, status))
    }

    override fun showUsername(username: String?) = ui {
        (findCachedViewById(R.id.post_username) as TextView).text = username
    }

    override fun onPostFound() = Unit

    /** The download finished: its progress bar goes. */
    override fun hideDownloadProgress() = ui { findCachedViewById(ViewIds.Id.progress_bar)?.visibility = View.GONE }

    override fun showPostImage(image: String?, mediaKind: Int) = ui {
        // A local path whose file exists is loaded as a File. Any other string, such as a remote
        // address or a path that is gone, goes to Glide unchanged.
        val source = if (image != null && File(image).exists()) File(image) else image
        Glide.with(this).load(source).placeholder(R.drawable.bx).into(findCachedViewById(R.id.post_image) as ImageView)
        (findCachedViewById(R.id.post_kind) as ImageView).apply {
            // Kind 0 hides the badge. Kind 2 shows one icon and every other kind the other.
            visibility = if (mediaKind == 0) View.GONE else View.VISIBLE
            setImageResource(if (mediaKind == 2) R.drawable.`in` else R.drawable.im)
        }
    }

    override fun hideCheckProgress() = ui {
        // Cleared after dismissing, so a second call finds nothing to dismiss.
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun showTools(hasHashtags: Boolean, hasCaption: Boolean) {
        mainHandler.post(ToolVisibilityTask(this, hasHashtags, hasCaption))
    }

    override fun showEmptyState() = ui { findCachedViewById(ViewIds.Id.post_container)?.visibility = View.GONE }

    /** A download finished: it is no longer failed, the download interstitial of the user's ad group is asked for, and the main screen may ask for a rating. */
    override fun onDownloadFinished() = ui {
        // isFailed is cleared before the ad load and the rating prompt, so it is already false
        // while they run.
        isFailed = false
        AdContextHolder.getSlot(DownloadConfig.interstitialSlot, requireContext()).load(requireContext())
        (activity as? MainActivity)?.promptRateIfNeeded()
    }

    override fun showContent() = ui { findCachedViewById(ViewIds.Id.post_container)?.visibility = View.VISIBLE }

    override fun showCaption(caption: String?) = ui {
        (findCachedViewById(R.id.post_caption) as TextView).text = ShareHelper.highlightHashtags(caption)
    }

    override fun showCheckProgress() {
        mainHandler.post(ShowProgressTask(this))
    }
}
