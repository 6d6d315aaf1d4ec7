/*
 * Shows an animated splash screen, styles the system bars by theme, logs whether the clipboard
 * holds a supported link, and after a fixed delay opens MainActivity with any "url" extra passed
 * along. onCreate sets the splashShown preference to false first. It returns early when relaunched
 * into an existing task, then schedules StartMainRunnable and sets the flag to true. When the
 * runnable fires later, it reads the activity's intent, starts the main screen and finishes the
 * splash.
 */
package polaris.downloader.instagram.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import polaris.downloader.instagram.App
import polaris.downloader.instagram.analytics.Analytics
import polaris.downloader.instagram.constant.EventConstants
import polaris.downloader.instagram.extractor.InstagramPostExtractor
import polaris.downloader.instagram.util.eventbus.EventUtils
import polaris.downloader.instagram.videoplayer.PriceParser

class SplashActivity : BaseActivity() {
    private var splashImage: ImageView? = null

    val stringFromClipboard: String?
        get() {
            var res: String?
            try {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                var item: ClipData.Item? = null
                val clipData = clipboard.primaryClip
                if (clipData != null) {
                    item = clipData.getItemAt(0)
                }
                res = item?.text?.toString();
                // Keep only the part starting at the first link
                if (res != null && res.contains("https:")) {
                    res = res.substring(res.indexOf("https:"));
                }
            } catch (e: Exception) {
                res = ""
            }
            return res
        }


    /**
     * Null and empty input return false before any extractor check runs. Any other value is
     * supported if any one of the five URL checks matches.
     */
    fun isSupportedLink(url: String?): Boolean {
        if (TextUtils.isEmpty(url)) return false
        return (InstagramPostExtractor.isPostUrl(url) || InstagramPostExtractor.isTvUrl(url)
                || InstagramPostExtractor.isStoryUrl(url) || InstagramPostExtractor.isHighlightsUrl(url)
                || InstagramPostExtractor.isProfileUrl(url))
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only UninitializedPropertyAccessException is caught, so an unset lateinit behind
        // App.instance or its preferences skips the flag instead of crashing. Other exceptions
        // still propagate.
        try {
            App.instance.getPreferences().splashShown = false;
        } catch (e: UninitializedPropertyAccessException) {
        }

        // Launched again from the launcher while a task already exists: forward the url and close
        if (!isTaskRoot) {
            val intent = intent
            if (intent != null) {
                val action = intent.action
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    // The url goes out as an event instead of a new MainActivity. The return is
                    // required: without it, onCreate would go on and show a second splash.
                    if (intent.getStringExtra("url") != null) {
                        EventUtils.post(EventConstants.EVT_SPLASH_URI, intent.getStringExtra("url"));
                    }
                    finish();
                    return
                }
            }
        }

        val window = window
        // From Lollipop on, the layout extends under the status bar. Dark status-bar icons are
        // requested only when the theme is not dark. Older versions just get a translucent status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (!PriceParser.isDarkTheme()) {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }

            // Zero is a fully transparent ARGB colour, so the splash shows through the status bar.
            window.statusBarColor = 0
            window.navigationBarColor = ContextCompat.getColor(this, R.color.bo)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!PriceParser.isDarkTheme()) {
                    // OR-ing onto the current value keeps the layout and status-bar flags set
                    // above.
                    window.decorView.systemUiVisibility =
                        window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
            }
        } else {
            window
                .addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        setContentView(R.layout.d9)
        // The cast throws if the view with this id is not an ImageView.
        splashImage = findViewById<View>(R.id.o1) as ImageView
        val animation = AnimationUtils.loadAnimation(this, R.anim.v)
        splashImage!!.startAnimation(animation)
        // The runnable holds the activity until it runs 1200 ms later; if the activity has
        // finished before then, it opens nothing.
        Handler().postDelayed(StartMainRunnable(this), DELAY_TIME)


        try {
            Analytics.getInstance().logEvent("splashscreen_show");
        } catch (e: Exception) {
        }

        try {
            // Any exception inside this try, including one from logging the copy event, ends in
            // the nocopy event being logged.
            if(isSupportedLink(stringFromClipboard)){
                Analytics.getInstance().logEvent("splashscreen_copy_show");
            }else{
                Analytics.getInstance().logEvent("splashscreen_nocopy_show");
            }
        } catch (e: Exception) {
            Analytics.getInstance().logEvent("splashscreen_nocopy_show");
        }

        try {
            // This runs right after the runnable is scheduled, so the flag is already true while
            // the splash waits out its delay.
            App.instance.getPreferences().splashShown = true;
        } catch (e: UninitializedPropertyAccessException) {
        }

    }

    private class StartMainRunnable internal constructor(activity: SplashActivity) :
        Runnable {
        private val activity: SplashActivity

        init {
            this.activity = activity
        }

        override fun run() {
            // This stops MainActivity from being launched after the user has left or closed the
            // splash.
            if (activity.isFinishing || activity.isDestroyed) return
            val intent = Intent(activity, MainActivity::class.java)
            // The splash's launch url is forwarded so MainActivity gets the same link.
            if (activity.intent?.getStringExtra("url") != null) {
                intent.putExtra("url", activity.intent?.getStringExtra("url"));
            }
            activity.startActivity(intent)
            activity.finish()
        }
    }

    companion object {
        /**
         * Milliseconds passed to postDelayed before MainActivity opens.
         */
        const val DELAY_TIME = 1200L
    }
}
