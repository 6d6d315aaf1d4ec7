/*
 * Application entry point that builds the dependency graph, then sets up Firebase, remote config,
 * ads, background services, crash reporting and the download engine. It fixes the user's ad group
 * and A/B variant the first time they are missing and stamps the first-launch time. Ads are gated
 * by hasDownloadQuota, which both the ad manager listener and the native-slot loader consult. The
 * process lifecycle observer tracks foreground and background state. Locale overrides are applied
 * in attachBaseContext and again on configuration changes.
 */
package polaris.downloader.instagram

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.google.firebase.FirebaseApp
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.connection.DownloadUrlConnection
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher
import com.tencent.bugly.crashreport.CrashReport
import java.util.Locale
import javax.inject.Inject
import kotlin.random.Random
import kotlin.random.nextInt
import polaris.ad.AdConfig
import polaris.ad.base.AdContextHolder
import polaris.ad.config.AdConfigBuilder
import polaris.downloader.instagram.analytics.Analytics
import polaris.downloader.instagram.analytics.RemoteConfigHelper
import polaris.downloader.instagram.config.DownloadConfig
import polaris.downloader.instagram.constant.Constants
import polaris.downloader.instagram.di.AppComponent
import polaris.downloader.instagram.di.AppModule
import polaris.downloader.instagram.di.DaggerAppComponent
import polaris.downloader.instagram.di.injector
import polaris.downloader.instagram.keepalive.KeepJobService
import polaris.downloader.instagram.service.ClipboardService
import polaris.downloader.instagram.settings.AppSettings
import polaris.downloader.instagram.videoplayer.LocaleUtils

open class App : MultiDexApplication(), LifecycleObserver {

    @Inject
    lateinit var userPrefs: AppSettings

    /**
     * Set back to true on every move to the background.
     */
    var shouldShowAds = true
    private var inBackground = false

    /**
     * Reads the companion's lateinit appComponent on first access, so touching it before onCreate
     * assigns that field throws.
     */
    val applicationComponent: AppComponent by lazy { appComponent }

    private fun initCrashReport(context: Context) {
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, CrashReport.UserStrategy(context))
    }

    private fun assignAbVariant() {
        val variant = userPrefs.fiveStarAorB
        if (variant == 2) {
            // The value 2 marks an unassigned variant. nextInt(0..1) includes both ends, so the
            // stored value becomes 0 or 1 and later launches skip this branch.
            userPrefs.fiveStarAorB = Random.nextInt(0..1)
        }
    }

    private fun initDownloader() {
        // Connect and read timeouts are both 10,000 ms, which is 10 seconds.
        val builder = DownloadUrlConnection.Configuration().connectTimeout(10000).readTimeout(10000)
        val connectionFactory = DownloadUrlConnection.Factory(builder)
        val okDownload = OkDownload.Builder(this).connectionFactory(connectionFactory).build()
        // The engine is registered as the process-wide singleton here, and at most three downloads
        // run at once.
        OkDownload.setSingletonInstance(okDownload)
        DownloadDispatcher.setMaxParallelRunningCount(3)
    }

    private fun expireAdFreeIfStale() {
        if (userPrefs.newUser) {
            val now = System.currentTimeMillis()
            val installTime = userPrefs.firstTime
            // 24 * 60 * 60 * 1000 = 86,400,000 ms. newUser is cleared once a full day has passed
            // since firstTime, which onCreate stamps on first open before calling this method.
            if (now - installTime >= 24 * 60 * 60 * 1000) {
                userPrefs.newUser = false
            }
        }
    }

    /**
     * Math.random() is in [0, 1), so multiplying by 4 and truncating gives 0 to 3, one index for
     * each slot branch below.
     */
    private fun randomSlotIndex(): Int = (Math.random() * 4).toInt()

    private fun loadInterstitialSlot() {
        val slot = when (userPrefs.adGroup) {
            0 -> "slot_download_insterstitial_a"
            1 -> "slot_download_insterstitial_b"
            2 -> "slot_download_insterstitial_c"
            3 -> "slot_download_insterstitial_d"
            else -> null
        }
        // For any other group the interstitial slot keeps whatever value DownloadConfig already
        // holds.
        slot?.let { DownloadConfig.interstitialSlot = it }
    }

    private fun initAds() {
        // The value -1 means no ad group yet. The random pick is stored, so a user keeps the same
        // interstitial slot across launches.
        if (userPrefs.adGroup == -1) {
            userPrefs.adGroup = randomSlotIndex()
        }
        loadInterstitialSlot()
        val configBuilder = AdConfigBuilder().apply {
            setKey("YOUR_AD_KEY").setAppId("YOUR_ADMOB_APP_ID")
        }
        AdContextHolder.initialize(
            object : AdContextHolder.AdManagerListener {
                // Ads for every slot are allowed only once the free-download quota is used up.
                override fun shouldShowAd(slot: String): Boolean = !hasDownloadQuota()

                // Placements for each slot come from remote config, so they reflect whatever
                // values RemoteConfigHelper has fetched.
                override fun getAdConfigs(slot: String): List<AdConfig> =
                    RemoteConfigHelper.getPlacements(slot)
            },
            this,
            configBuilder.build()
        )
    }

    private fun initNativeSlots() {
        // Native ads are only preloaded once the quota is used up. Both slots are still marked
        // visible either way.
        if (!hasDownloadQuota()) {
            AdContextHolder.getSlot(Constants.AD_SLOT_HOMEPAGE, this).load(this)
            AdContextHolder.getSlot(Constants.AD_SLOT_DOWNLOADLIST, this).load(this)
        }
        AdContextHolder.getSlot(Constants.AD_SLOT_HOMEPAGE, this).setVisible(true)
        AdContextHolder.getSlot(Constants.AD_SLOT_DOWNLOADLIST, this).setVisible(true)
    }

    override fun onCreate() {
        super.onCreate()
        // instance is set first because the Firebase call below receives it.
        instance = this
        appComponent = DaggerAppComponent.builder()
            .module(AppModule(this))
            .build()
        // Injection fills userPrefs, so it must come before initAds and every other step that
        // reads preferences.
        injector.inject(this)

        // Any exception from Firebase, ad setup or starting the services is swallowed, so crash
        // reporting, the downloader and the later steps still run.
        try {
            FirebaseApp.initializeApp(instance)
            RemoteConfigHelper.fetch()
            initAds()
            startService(Intent(this, ClipboardService::class.java))
            startService(Intent(this, KeepJobService::class.java))
        } catch (_: Exception) {
        }

        initCrashReport(this)
        initDownloader()

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        Analytics.getInstance().logEvent("app_active")

        if (!userPrefs.firstOpen) {
            // Runs only on the first launch, and records the time that expireAdFreeIfStale
            // measures against.
            userPrefs.firstTime = System.currentTimeMillis()
            userPrefs.firstOpen = true
        }

        initNativeSlots()
        expireAdFreeIfStale()
        assignAbVariant()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        inBackground = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        // ON_STOP from ProcessLifecycleOwner fires when the whole app leaves the foreground, so
        // the next return may show ads again.
        shouldShowAds = true
        inBackground = true
    }

    /**
     * Returns true for a purchaser. Otherwise it compares the download count with the remote
     * "ad_free_download_count". For example, with a limit of 5, a count of 4 gives true and a
     * count of 5 gives false, which turns ads on.
     */
    fun hasDownloadQuota(): Boolean {
        val consumed = userPrefs.alreadyPurchase
        if (!consumed) {
            val downloadCount = userPrefs.downloadCount
            if (downloadCount >= RemoteConfigHelper.getLong("ad_free_download_count")) {
                return false
            }
        }
        return true
    }

    fun getPreferences() = userPrefs

    override fun attachBaseContext(base: Context) {
        // Caches the system locale before any override is applied. Language index 0 means follow
        // the system; any other index selects from DownloadConfig.locales.
        locale = LocaleUtils.getSystemLocale(base)
        // This runs before onCreate, so preferences are not injected yet and the language index is
        // read through LocaleUtils. The local locale shadows the companion field, which is why the
        // system value is read as App.locale.
        val localeIndex = LocaleUtils.getInstance(base).languageIndex
        val locale = if (localeIndex == 0) App.locale else DownloadConfig.locales[localeIndex]
        super.attachBaseContext(LocaleUtils.applyLocale(base, locale))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val languageIndex = LocaleUtils.getInstance(this).languageIndex
        // The chosen language is re-applied after every configuration change. The system locale is
        // read fresh here instead of from the cached App.locale.
        val locale = if (languageIndex == 0) LocaleUtils.getSystemLocale(this) else DownloadConfig.locales[languageIndex]
        locale?.let { LocaleUtils.applyLocale(this, it) }
    }

    companion object {
        @JvmStatic
        lateinit var instance: App

        @JvmStatic
        lateinit var appComponent: AppComponent

        var locale: Locale? = null

        /**
         * Runs once when the companion is loaded, and enables vector drawables from resources only
         * on API level 19.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(Build.VERSION.SDK_INT == 19)
        }
    }
}
