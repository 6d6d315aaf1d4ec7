/*
 * Hosts a two-tab pager and sends incoming links to the Home tab. Links can arrive in the launch
 * intent, in a later intent, or as an EventBus splash event. The options menu is rebuilt through
 * updateToolBar whenever the Downloads adapter changes its selection state, the tab changes or a
 * menu item is handled, and its items act on that adapter. A static instance and a main-looper
 * handler let other code reach the live screen. The injected settings decide when the one-time
 * rating and share-app dialogs appear.
 */
package polaris.downloader.instagram.ui.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import de.greenrobot.event.EventBus
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import io.reactivex.Scheduler
import polaris.downloader.instagram.ViewIds
import polaris.downloader.instagram.analytics.Analytics
import polaris.downloader.instagram.constant.Constants
import polaris.downloader.instagram.constant.EventConstants
import polaris.downloader.instagram.di.injector
import polaris.downloader.instagram.settings.AppSettings
import polaris.downloader.instagram.settings.activity.NewSettingsActivity
import polaris.downloader.instagram.ui.dialogs.DownloaderDialog
import polaris.downloader.instagram.ui.fragment.DeletePostListCancelAction
import polaris.downloader.instagram.ui.fragment.DeletePostListDismissAction
import polaris.downloader.instagram.ui.fragment.DeletePostListAction
import polaris.downloader.instagram.ui.fragment.DownloadsFragment
import polaris.downloader.instagram.ui.fragment.HomeFragment
import polaris.downloader.instagram.ui.fragment.RefreshTask
import polaris.downloader.instagram.ui.model.PostRepositoryImpl
import polaris.downloader.instagram.util.eventbus.EventInfo
import polaris.downloader.instagram.util.ShareUtils
import polaris.downloader.menu.DialogButton
import polaris.downloader.ui.RatingDialog
import polaris.downloader.ui.ShareDialog

/**
 * The main screen: the Home and Downloads tabs, the toolbar (settings, list/grid, and the
 * Downloads edit mode), the links handed in from outside, and the rate and share-app prompts.
 */
class MainActivity : BaseActivity(), DownloadsFragment.ToolbarListener {

    /** Told when the Downloads list switches between feed and grid. */
    interface Callback {
        fun onListModeChanged()
    }

    /**
     * These are set by injector.inject in onCreate. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainScheduler: Scheduler
    lateinit var userPrefs: AppSettings
    lateinit var postModel: PostRepositoryImpl
    lateinit var databaseScheduler: Scheduler

    /**
     * Created in onCreate and handed to the pager; before that both are null, and the members
     * below check for that.
     */
    var homeFragment: HomeFragment? = null
    var downloadFragment: DownloadsFragment? = null
    private var pager: ViewPager? = null

    /** Message 9 (Constants.CHECK_STORY_POST): the web login is done, so Home checks its link again. */
    var handler: Handler? = Handler(Looper.getMainLooper()) { message ->
        if (message.what == Constants.CHECK_STORY_POST) homeFragment?.onLoginFinished()
        // Returning true marks every message as handled, so other what values are ignored.
        true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because showShareAppIfDue at the end of onCreate reads
        // userPrefs.
        injector.inject(this)
        // Published at once, so getInstance returns this screen from here on, even before its
        // views exist.
        instance = this
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.ToolIds.toolbar))
        supportActionBar?.setTitle(R.string.app_name)
        homeFragment = HomeFragment()
        downloadFragment = DownloadsFragment()
        val tabs = listOf<Fragment>(homeFragment!!, downloadFragment!!)
        val titles = intArrayOf(R.string.tab_home, R.string.tab_downloads)
        pager = findViewById(R.id.main_pager)
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible tab. The TabLayout takes
        // its labels from getPageTitle.
        pager!!.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = tabs.size
            override fun getItem(position: Int) = tabs[position]
            override fun getPageTitle(position: Int): CharSequence = getString(titles[position])
        }
        pager!!.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Leaving a page ends Downloads edit mode, so edit actions never stay in the menu
                // over Home.
                downloadFragment?.adapter?.takeIf { it.isEditMode }?.exitEditMode()
                updateToolBar()
            }
        })
        findViewById<TabLayout>(R.id.main_tabs).setupWithViewPager(pager)
        // Registered before handleLink and removed in onDestroy, so splash events only reach a
        // screen that exists.
        EventBus.getDefault().register(this)
        // Checks the intent that started the activity; intents that arrive while it runs come
        // through onNewIntent.
        handleLink(intent)
        showShareAppIfDue()
    }

    /** Back at the front: Home's and Downloads' slots are refreshed without forcing. */
    override fun onRestart() {
        super.onRestart()
        handler?.post(RefreshTask)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleLink(intent)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // The identity check stops this screen from clearing a newer MainActivity, such as one
        // started by launch, when this one is destroyed after it.
        if (instance === this) instance = null
        super.onDestroy()
    }

    /** A link from the splash, a share, a push message or the "link copied" notification goes to Home. */
    private fun handleLink(intent: Intent?) {
        // Sources are tried in order: the url extra, then EXTRA-SHARE-URL, then Home's clipboard
        // text, but only when NOTIFICATION_JUMP_KEY is 1. An intent with both url extras uses url.
        // A null intent or no link changes nothing.
        val url = intent?.getStringExtra("url") ?: intent?.getStringExtra("EXTRA-SHARE-URL")
            ?: if (intent?.getIntExtra(Constants.NOTIFICATION_JUMP_KEY, 0) == 1) homeFragment?.presenter?.getClipboardText() else null
        if (url != null) openHome(url)
    }

    private fun openHome(url: String) {
        // Switches to the Home tab first, so the link being checked is on screen.
        pager?.currentItem = 0
        homeFragment?.checkLink(url)
    }

    /** EventBus: the launcher was opened again with a link while the app runs. */
    fun onEventMainThread(event: EventInfo) {
        // Other event ids and a null message are ignored.
        if (event.id == EventConstants.EVT_SPLASH_URI) event.msg?.let { openHome(it) }
    }

    /** Restarts the main screen, for example in a newly chosen language. */
    fun launch(context: Context) {
        // NEW_TASK with CLEAR_TASK drops the whole task, this screen included, so the new instance
        // starts in an empty task. finish ends this one right away.
        context.startActivity(Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Edit mode shows select-all, delete and exit-edit, and hides settings and list mode.
        // Outside edit mode it is the reverse. This runs again after each invalidateOptionsMenu.
        val editing = downloadFragment?.adapter?.isEditMode == true
        for (id in intArrayOf(R.id.action_select_all, R.id.action_delete, R.id.action_exit_edit)) menu.findItem(id).isVisible = editing
        menu.findItem(R.id.action_settings).isVisible = !editing
        menu.findItem(R.id.action_list_mode).isVisible = !editing
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Without the Downloads fragment, no item is handled here.
        val downloads = downloadFragment ?: return super.onOptionsItemSelected(item)
        when (item.itemId) {
            R.id.action_settings -> startActivity(Intent(this, NewSettingsActivity::class.java))
            R.id.action_list_mode -> downloads.adapter.toggleListMode()
            R.id.action_select_all -> downloads.adapter.toggleSelectAll()
            R.id.action_exit_edit -> downloads.adapter.exitEditMode()
            // Delete with nothing selected does nothing. Otherwise a confirmation dialog runs the
            // delete, cancel or dismiss action for the selection.
            R.id.action_delete -> if (downloads.adapter.getSelectedPosts().isNotEmpty()) {
                DownloaderDialog.show(this, R.string.delete, null,
                    DialogButton(labelRes = R.string.delete, onClick = DeletePostListAction(downloads)),
                    DialogButton(labelRes = R.string.b8, onClick = DeletePostListCancelAction), DeletePostListDismissAction)
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Each handled item rebuilds the menu, because list mode, selection and edit mode change
        // which items show. Unhandled items have already returned.
        updateToolBar()
        return true
    }

    override fun updateToolBar() {
        invalidateOptionsMenu()
    }

    /** The list-mode setting follows the Downloads list. */
    val listModeCallback = object : Callback {
        override fun onListModeChanged() {
            // The setting is flipped before applyListMode, which reads it to pick the layout
            // manager.
            userPrefs.isFeedMode = !userPrefs.isFeedMode
            downloadFragment?.applyListMode()
        }
    }

    /** After a download: the rate prompt, once. */
    fun promptRateIfNeeded() {
        // The prompt appears only when one is wanted, none has been shown before and the screen
        // isn't closing.
        if (!userPrefs.needPromptRate || userPrefs.ratePrompted || isFinishing) return
        // Both flags are written before the dialog appears, so it is never offered again, even if
        // it is dismissed without an answer.
        userPrefs.needPromptRate = false
        userPrefs.ratePrompted = true
        // The prefix splits analytics by the fiveStarAorB variant: 0 gives c_ and any other value
        // d_. For example, variant 0 rated 4 logs c_home_rateus_rate_click_4.
        val prefix = if (userPrefs.fiveStarAorB == 0) "c_" else "d_"
        RatingDialog(this).show(R.string.bd, R.string.c5, userPrefs.fiveStarAorB, object : RatingDialog.RatingListener {
            override fun onShown() {
                Analytics.getInstance().logEvent("${prefix}home_rateus_show")
            }

            override fun onRated(rating: Int) {
                Analytics.getInstance().logEvent("${prefix}home_rateus_rate_click_$rating")
                // Only a five-star rating marks the app as rated and opens its store page. Lower
                // ratings open the feedback dialog.
                if (rating == 5) {
                    userPrefs.alreadyRated = true
                    ShareUtils.openInMarket(this@MainActivity, packageName)
                } else {
                    showFeedbackDialog()
                }
            }

            override fun onLater() {
                Analytics.getInstance().logEvent("${prefix}home_rateus_later_click")
            }
        })
    }

    private fun showFeedbackDialog() {
        // The inflated layout becomes the dialog's content. Its text field's text and this
        // activity go to FeedbackSender for the positive button.
        val view = LayoutInflater.from(this).inflate(R.layout.`as`, null, false)
        val text = view.findViewById<EditText>(R.id.n1).text
        DownloaderDialog.show(this, R.string.de, view,
            DialogButton(labelRes = R.string.i8, onClick = FeedbackSender(text, this)),
            DialogButton(labelRes = R.string.bh, onClick = FeedbackCancelNoOp), FeedbackDismissNoOp)
    }

    /** The share-app popup, a day after the first start, once. */
    private fun showShareAppIfDue() {
        val now = System.currentTimeMillis()
        // Returns early once the popup has been shown, and until firstTime lies at least
        // ONE_DAYS_PERIOD milliseconds in the past.
        if (userPrefs.shareAppShow || now - userPrefs.firstTime < Constants.ONE_DAYS_PERIOD) return
        // The flag and time are saved before showing, so the popup appears once even if the screen
        // closes right away.
        userPrefs.shareAppShow = true
        userPrefs.shareAppTime = now
        ShareDialog(this).show(true, R.drawable.ic_launcher, getString(R.string.share_app), getString(R.string.app_name),
            R.string.app_name, "", "", "", 0, object : ShareDialog.ShareListener {
                override fun onShown() = ShareAppNoOp()
                // Accepting shares the app from this screen.
                override fun onAction() = ShareUtils.shareApp(this@MainActivity)
                override fun onCancel() = ShareAppLaterLogger(true)()
            })
    }

    companion object {
        /**
         * Holds the live main screen, or null when none exists. Only the same instance's onDestroy
         * clears it.
         */
        private var instance: MainActivity? = null

        @JvmStatic
        fun getInstance(): MainActivity? = instance
    }
}
