/*
 * Binds one PostAdapter to a RecyclerView and fills it from postRepository.getPosts. That stream
 * is subscribed on the database scheduler, observed on the main thread and replaced on each
 * refresh. The adapter reports selection changes through ActionListener, which only asks the
 * host's toolbar to redraw. A row action opens a delete confirmation. The host supplies the
 * toolbar and list-mode callbacks when the fragment attaches.
 */
package polaris.downloader.instagram.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import polaris.ad.base.AdContextHolder
import polaris.downloader.instagram.constant.Constants
import polaris.downloader.instagram.di.injector
import polaris.downloader.instagram.settings.AppSettings
import polaris.downloader.instagram.ui.activity.MainActivity
import polaris.downloader.instagram.ui.adapter.PostAdapter
import polaris.downloader.instagram.ui.dialogs.DownloaderDialog
import polaris.downloader.instagram.ui.model.Post
import polaris.downloader.instagram.ui.model.PostRepository
import polaris.downloader.instagram.ui.model.PostRepositoryImpl
import polaris.downloader.menu.DialogButton

/**
 * The Downloads tab: finished posts, newest first, as feed cards or a grid (the list-mode
 * setting), with a row's actions and the edit mode that deletes several posts.
 */
class DownloadsFragment : VisibilityFragment() {

    /** What the adapters report of the rows. */
    interface ActionListener {
        fun onSelectionModeStarted()
        fun onSelectionChanged()
        fun onSelectionModeEnded()
        fun onPostAction(post: Post)
    }

    /** The screen's toolbar, which shows the edit-mode actions. */
    interface ToolbarListener {
        fun updateToolBar()
    }

    lateinit var mainScheduler: Scheduler
    lateinit var userPrefs: AppSettings
    lateinit var postRepository: PostRepository
    lateinit var fileRepository: PostRepositoryImpl
    lateinit var databaseScheduler: Scheduler

    /**
     * Null when the host doesn't implement ToolbarListener, and then the callbacks below do
     * nothing.
     */
    var toolbarListener: ToolbarListener? = null
    private var subscription: Disposable? = null

    /**
     * Created with the fragment rather than its view, so it outlives view recreation and
     * MainActivity can reach it as soon as the fragment exists.
     */
    val adapter = PostAdapter(object : ActionListener {
        override fun onSelectionModeStarted() {
            toolbarListener?.updateToolBar()
        }

        override fun onSelectionChanged() {
            toolbarListener?.updateToolBar()
        }

        override fun onSelectionModeEnded() {
            toolbarListener?.updateToolBar()
        }

        // Opens a single post's delete confirmation. When the fragment is detached, activity is
        // null and no dialog appears.
        override fun onPostAction(post: Post) {
            DownloaderDialog.show(activity, R.string.delete, null,
                DialogButton(labelRes = R.string.delete, onClick = DeletePostAction(this@DownloadsFragment, post)),
                DialogButton(labelRes = R.string.b8, onClick = DeletePostCancelAction), DeletePostDismissAction)
        }
    })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injector.inject(this)
        // Both links come from the host, and listModeListener is set only when the host is
        // MainActivity.
        toolbarListener = context as? ToolbarListener
        adapter.listModeListener = (context as? MainActivity)?.listModeCallback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_downloads, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter goes on first, then applyListMode sets the layout manager, then refresh
        // loads the rows.
        view.findViewById<RecyclerView>(R.id.downloads_list).adapter = adapter
        applyListMode()
        refresh()
    }

    override fun onDestroyView() {
        // Stops list updates once the view is gone, since the subscriber writes to view.
        subscription?.dispose()
        super.onDestroyView()
    }

    /** Feed cards in one column, or a grid of three. */
    fun applyListMode() {
        val list = view?.findViewById<RecyclerView>(R.id.downloads_list) ?: return
        // Reads isFeedMode on every call, so it has to run after the setting changes. Setting the
        // adapter again makes the new layout manager lay out the rows.
        list.layoutManager = if (userPrefs.isFeedMode) LinearLayoutManager(context) else GridLayoutManager(context, 3)
        list.adapter = adapter
    }

    /** Lists the finished posts again; [force] also asks for the tab's ad. */
    fun refresh(force: Boolean = true) {
        // Any earlier subscription is dropped, so only one stream updates the adapter.
        subscription?.dispose()
        subscription = postRepository.getPosts()
            .subscribeOn(databaseScheduler)
            .observeOn(mainScheduler)
            .subscribe({ posts ->
                // A new newest post is the one in view at the top.
                val newTop = posts.firstOrNull()?.id != adapter.currentList.firstOrNull()?.id
                // newTop is read before submitList replaces currentList. The scroll runs in the
                // commit callback, after the diff is applied, so a new post at position 0 comes
                // into view, while changes further down keep the scroll position.
                adapter.submitList(posts) { if (newTop) view?.findViewById<RecyclerView>(R.id.downloads_list)?.scrollToPosition(0) }
                view?.findViewById<View>(R.id.downloads_empty)?.visibility = if (posts.isEmpty()) View.VISIBLE else View.GONE
            }, {})
        // An ad is loaded on a forced refresh, and otherwise only while no purchase is recorded.
        // For example, refresh(false) after a purchase loads none.
        if (force || !userPrefs.alreadyPurchase) {
            context?.let { AdContextHolder.getSlot(Constants.AD_SLOT_DOWNLOADLIST, it).load(it) }
        }
    }

    /**
     * Exposes the injected database scheduler.
     */
    fun scheduler(): Scheduler = databaseScheduler
}
