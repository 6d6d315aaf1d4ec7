/*
 * Builds the app's settings screen from a preference XML and binds each preference key to a
 * handler in onCreate, after dependency injection has filled the settings store and the two
 * schedulers. Checkbox preferences write straight to AppSettings and log an analytics event;
 * clickable ones open dialogs, a browser, the store page or another activity. onResume refreshes
 * the download-directory and language summaries, so changes made in StorageSettingActivity or the
 * language dialog appear when the user returns. Cookie clearing runs on the database scheduler and
 * reports back on the main scheduler.
 */
package polaris.downloader.instagram.settings.fragment

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.widget.EditText
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.anthonycr.grant.PermissionsManager
import com.anthonycr.grant.PermissionsResultAction
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import javax.inject.Inject
import polaris.downloader.menu.DialogButton
import polaris.downloader.instagram.App
import polaris.downloader.instagram.analytics.Analytics
import polaris.downloader.instagram.config.DownloadConfig
import polaris.downloader.instagram.di.DatabaseScheduler
import polaris.downloader.instagram.di.MainScheduler
import polaris.downloader.instagram.di.injector
import polaris.downloader.instagram.settings.AppSettings
import polaris.downloader.instagram.settings.activity.StorageSettingActivity
import polaris.downloader.instagram.ui.activity.MainActivity
import polaris.downloader.instagram.ui.dialogs.DownloaderDialog
import polaris.downloader.instagram.ui.widget.AppToast
import polaris.downloader.instagram.util.ShareUtils
import polaris.downloader.instagram.videoplayer.LocaleUtils
import polaris.downloader.ui.RatingDialog

/**
 * The settings screen.
 */
class NewSettingsFragment : BaseSettingsFragment() {

    /**
     * Preference keys passed to findPreference and the preference helpers; each must match a key
     * in the inflated XML resource, or the lookup finds nothing.
     */
    companion object {

        private const val CLEAR_COOKIES = "clear_cookies"
        private const val DOWNLOAD_DIRECTORY = "download"
        private const val QUICK_DOWNLOAD = "quick_download_mode"

        private const val DOWNLOAD_VIDEO_COVER = "download_video_cover"
        private const val DOWNLOAD_FEEDBACK = "feedback"
        private const val PRIVACY_POLICY = "privacy"
        private const val DISCLAIMER = "disclaimer"
        private const val APP_VERSION = "version"
        private const val LANGUAGE = "language"
        private const val RATE_US = "rate"
    }

    /**
     * Filled by injector.inject in onCreate; as a lateinit field, reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userPreferences: AppSettings
    /**
     * Used as the subscribeOn scheduler for clearing cookies, keeping that work off the main
     * thread.
     */
    @Inject
    @field:DatabaseScheduler
    lateinit var databaseScheduler: Scheduler
    /**
     * Used as the observeOn scheduler, so the cookie-cleared toast and the error log run on it.
     */
    @Inject
    @field:MainScheduler
    lateinit var mainScheduler: Scheduler
    /**
     * Get the preference XML defining the preferences.
     *
     * @return the preference XML to inflate.
     */
    override fun getPreferencesResource(): Int {
        return R.xml.c
    }

    /**
     * Called from onDestroyView; the safe call makes it a no-op while viewCache is null.
     */
    override fun clearViewCache() {
        viewCache?.clear()
    }

    private var viewCache: MutableMap<Int, View>? = null

    /**
     * Runs on every resume and rereads downloadDirectory from AppSettings, so a directory picked
     * in StorageSettingActivity shows up when the user returns.
     */
    fun updateDownloadPreference() {
        val downloadPreference = findPreference(DOWNLOAD_DIRECTORY)
        downloadPreference.isEnabled = downloadPreference.isEnabled
        // The summary is replaced only when the preference already has one.
        if (downloadPreference.summary != null) {
            downloadPreference.summary = userPreferences.downloadDirectory
        }
    }

    /**
     * Show the download location selection dialog.
     */
    private fun showDownloadLocationDialog(summaryUpdater: PreferenceWrapper) {
        Analytics.getInstance().logEvent("setting_download_location_click")

        // Both storage permissions are requested first, and StorageSettingActivity opens only from
        // onGranted; a denial leaves the screen as it was.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(activity,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            object : PermissionsResultAction() {

                override fun onGranted() {
                    val intent = Intent(activity, StorageSettingActivity::class.java)
                    activity.startActivity(intent)
                }

                override fun onDenied(permission: String) {

                }
            }
        )


    }


    private fun showPrivacyPolicy() {
        Analytics.getInstance().logEvent("setting_privacy_click")
        // startActivity throws ActivityNotFoundException when no app handles ACTION_VIEW; the
        // catch prints the stack trace instead of crashing.
        try {
            val browserIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/"))
            startActivity(browserIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * set language
     */

    private fun setLanguage() {
        Analytics.getInstance().logEvent("setting_language_click")
        val localeUtils = LocaleUtils.getInstance(App.instance)
        // The index read before the dialog opens is the baseline. Picking the same entry again
        // stores it but changes nothing else. For example, with a current index of 2, choosing 2
        // relaunches nothing, and dismissing then logs the cancel event.
        val index = localeUtils.languageIndex
        // Shared by the selection callback and the dismiss listener, so the dismiss listener can
        // tell whether a different language was chosen.
        var isChanged = false

        MaterialDialog(activity!!).show {
            title(R.string.hw)
            listItemsSingleChoice(
                res = R.array.a,
                initialSelection = index
            ) { _, i, _ ->
                LocaleUtils.getInstance(App.instance).languageIndex = i
                if (index != i) {
                    try {
                        // Entry 0 maps to App.locale, the system locale; every other entry is looked up in
                        // DownloadConfig.locales by the same index, and a null locale there skips
                        // the apply and the relaunch.
                        if (i == 0) {
                            val locale = App.locale
                            LocaleUtils.applyLocale(App.instance, locale)
                            LocaleUtils.persistLocale(App.instance, locale)
                            // The ?. skips the relaunch when getInstance returns null; the locale
                            // is still applied and persisted.
                            MainActivity.getInstance()?.launch(App.instance)
                        } else {
                            val locale = DownloadConfig.locales[i]
                            locale?.let {
                                LocaleUtils.applyLocale(App.instance, locale)
                                LocaleUtils.persistLocale(App.instance, locale)
                                MainActivity.getInstance()?.launch(App.instance)
                            }
                        }
                    } catch (e: Exception) {
                    }
                    
                    // Set after the try block, so a skipped or failed apply still counts as a
                    // change for the analytics events.
                    isChanged = true
                    Analytics.getInstance().logEvent("setting_language_select_click")
                }
            }
            positiveButton(R.string.hv)
            // The dismiss listener fires however the dialog closes: positive button, back, or a
            // tap outside.
            setOnDismissListener {
                if (!isChanged) {
                    Analytics.getInstance().logEvent("setting_language_select_cancle")
                }
            }
        }
    }

    private fun updateLanguageSummary() {

        // Uses the same array as the language dialog, so the stored index names the same entry in
        // both.
        val languageList = resources.getStringArray(R.array.a)

        val index = LocaleUtils.getInstance(App.instance).languageIndex

        Log.d("LanguageTest","getDefault language:  ${languageList[index]}")
        val languagePreference = findPreference(LANGUAGE)
        // As with the download summary, it is replaced only when one is already present.
        if (languagePreference.summary != null) {
            languagePreference.summary = languageList[index]
        }
    }

    /**
     * Clears the application cookies.
     *
     * @return a Completable for clearing cookies asynchronously.
     */
    private fun createClearCookiesCompletable(): Completable {
        return Completable.fromAction(Action {
            // Runs on databaseScheduler when subscribed, so the fragment may already be detached;
            // a null activity turns into an error on the Completable, which the subscribe call
            // logs.
            val activity = activity ?: throw RuntimeException("Activity was null in clearCookies")
            // From Lollipop on, removeAllCookies runs asynchronously with no callback. Older
            // versions need a CookieSyncManager instance created before removeAllCookie.
            val cookieManager = CookieManager.getInstance()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.removeAllCookies(null)
            } else {
                CookieSyncManager.createInstance(activity)
                cookieManager.removeAllCookie()
            }
        })
    }

    private fun clearCookiesDialog() {
        Analytics.getInstance().logEvent("setting_clear_cookies_click")
        // Only the positive button runs the Completable. Success shows a toast and an error is
        // only logged, so failures never reach the user.
        DownloaderDialog.showDialog(
            activity, R.string.`in`, R.string.ca,
            positiveButton = DialogButton(
                labelRes = R.string.b_,
                onClick = {
                    Analytics.getInstance().logEvent("setting_clear_cookies_OK")
                    createClearCookiesCompletable()
                        .subscribeOn(databaseScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(Action { AppToast.makeText(activity, R.string.ej, Toast.LENGTH_SHORT).show() },
                                Consumer { Log.d("NewSettingsFragment", "clear cookies error $it") })
                }
            ),
            negativeButton = DialogButton(labelRes = R.string.b8, onClick = {}),
            onCancel = {
            }
        )
        // Logged right after showDialog returns, which is after the click event and before the
        // user answers.
        Analytics.getInstance().logEvent("setting_clear_cookies_show")
    }


    private fun showDisclaimer() {
        val context = activity!!

        val convertView = LayoutInflater.from(context).inflate(R.layout.ap, null, false)


        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.cd)
        builder.setView(convertView)
        // With cancelable off, back presses and outside taps do nothing. The positive button is
        // the only way out, and AlertDialog buttons dismiss the dialog even with an empty
        // listener.
        builder.setCancelable(false)

        builder.setPositiveButton(2131689640, object : DialogInterface.OnClickListener {
            override fun onClick(dialogInterface: DialogInterface, i: Int) {

            }
        })
        builder.show()
    }

    private fun feedback() {
        Analytics.getInstance().logEvent("setting_feedback_click")
        // Opens the Instagram URL through ShareUtils, then finishes the hosting activity, so the
        // user leaves the settings screen.
        ShareUtils.openInstagramUrl(activity, "https://www.instagram.com/p/ExamplePost/");

        activity.finish()

    }

    private fun rateUs() {
        // Chooses the analytics variant: 0 gives the prefix "c_" and any other value gives "d_".
        // Every event logged in rateUs and its listener carries this prefix. The same value is
        // also passed to RatingDialog.
        val pageA = userPreferences.fiveStarAorB == 0
        val prefix = if (pageA) "c_" else "d_"
        Analytics.getInstance().logEvent("${prefix}setting_rate_us_click")
        RatingDialog(activity).show(
            R.string.bd,
            R.string.c5, userPreferences.fiveStarAorB, object : RatingDialog.RatingListener {
                override fun onShown() {
                    Analytics.getInstance().logEvent("${prefix}setting_rateus_show")
                }

                override fun onRated(stars: Int) {
                    // The when expression yields an event suffix for 1 to 4 stars and null for any
                    // other value. Five stars logs its own event, opens the store page and returns
                    // before the feedback dialog. For example, 4 stars with variant 1 logs
                    // "d_setting_rateus_rate_click_4" and then shows the feedback dialog. A value
                    // of 0 logs nothing but still shows that dialog.
                    when (stars) {
                        1 -> "setting_rateus_rate_click_1"
                        2 -> "setting_rateus_rate_click_2"
                        3 -> "setting_rateus_rate_click_3"
                        4 -> "setting_rateus_rate_click_4"
                        5 -> {
                            Analytics.getInstance().logEvent("${prefix}setting_rateus_rate_click_5")
                            ShareUtils
                                .openInMarket(
                                    activity,
                                    App.instance.packageName
                                )
                            return
                        }
                        else -> null
                    }?.let { Analytics.getInstance().logEvent("${prefix}${it}") }
                    showFeedbackDialog()
                }

                override fun onLater() {
                    Analytics.getInstance().logEvent("${prefix}setting_rateus_later_click")
                }
            })


    }

    private fun showFeedbackDialog() {
        val context = activity
        val view = LayoutInflater.from(context).inflate(R.layout.`as`, null, false)
        // The Editable is converted with toString only when send is clicked, so it holds whatever
        // the user typed by then.
        val text = view.findViewById<EditText>(R.id.n1).text;
        DownloaderDialog.show(
            activity, R.string.de, view,
            DialogButton(labelRes = R.string.i8, onClick = {
                Analytics.getInstance()
                    .logEvent("setting_rateus_feeback", "msg", text.toString())
                AppToast.makeText(activity, R.string.df, Toast.LENGTH_SHORT).show()
            }),
            DialogButton(labelRes = R.string.bh, onClick = {}),
            {

            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the preference setup below, because those lines read userPreferences.
        injector.inject(this)

        // The version title joins a string resource with hardcoded version text; it is not read
        // from package info.
        findPreference(APP_VERSION).title =
            "${getString(R.string.iw)}1.03.52.0115"


        Analytics.getInstance().logEvent("setting_show")

        // The summary starts with the stored directory. showDownloadLocationDialog fits as onClick
        // because it takes the PreferenceWrapper this helper supplies.
        clickableDynamicPreference(
            DOWNLOAD_DIRECTORY,
            summary = userPreferences.downloadDirectory,
            onClick = ::showDownloadLocationDialog)
        // Each checkbox starts from the stored value. Its lambda saves the new state and logs an
        // on or off event to match.
        checkBoxPreference(QUICK_DOWNLOAD, userPreferences.quickDownloadMode) {
            userPreferences.quickDownloadMode = it
            Analytics.getInstance().logEvent(
                if (it)
                    "setting_auto_download_on_click"
                else
                    "setting_auto_download_off_click"
            )
        }
        checkBoxPreference(DOWNLOAD_VIDEO_COVER, userPreferences.downloadVideoCover) {
            userPreferences.downloadVideoCover = it
            Analytics.getInstance().logEvent(
                if (it) {
                    "setting_download_cover_image_on_click"
                } else {
                    "setting_download_cover_image_off_click"
                }
            )
        }
        clickablePreference(CLEAR_COOKIES, onClick = ::clearCookiesDialog)
        clickablePreference(DOWNLOAD_FEEDBACK, onClick = ::feedback)
        clickablePreference(PRIVACY_POLICY, onClick = ::showPrivacyPolicy)
        clickablePreference(DISCLAIMER, onClick = ::showDisclaimer)
        clickablePreference(RATE_US, onClick = ::rateUs)
        clickablePreference(LANGUAGE, onClick = ::setLanguage)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Colors whatever view the base class inflates; the ?. skips this when super returns null.
        view?.setBackgroundColor(resources.getColor(R.color.ev))
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is cleared after the base class has torn down the view.
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        // Both summaries are refreshed on every resume, covering returns from
        // StorageSettingActivity and changes made through the language dialog.
        updateDownloadPreference()
        updateLanguageSummary()
    }


}
