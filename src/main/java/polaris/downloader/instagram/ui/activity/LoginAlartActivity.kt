/*
 * Shows Instagram's login page in a WebView and treats a navigation to the Instagram home page as
 * a successful login. On success it notifies the main screen's handler, logs analytics, opens
 * MainActivity and finishes; the close button logs a cancel event and takes the same exit.
 * storyLogin, read from the launching intent, only adds story-specific analytics events.
 * Transitions are disabled both when opening and finishing.
 */
package polaris.downloader.instagram.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import java.net.MalformedURLException
import java.net.URL
import polaris.downloader.instagram.ViewIds
import polaris.downloader.instagram.analytics.Analytics
import polaris.downloader.instagram.constant.Constants
import polaris.downloader.instagram.util.ActivityHelper

class LoginAlartActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate after setupViews has started loading; the URL callback reads it only
     * when a navigation happens, so the late assignment still takes effect.
     */
    private var storyLogin: Boolean = false

    private fun setupWebView(webview: WebView?) {
        if (webview != null) {
            val settings = webview.settings
            settings.javaScriptEnabled = true
            webview.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                    // Returning the default result lets every URL load in the WebView; this check
                    // only observes navigations.
                    if (url != null) {
                        var exceptionName: String? = null
                        try {
                            val url = URL(url)
                            // Landing on the Instagram home page means the login went through
                            if (url.host == "www.instagram.com" && url.path == "/") {
                                // CHECK_STORY_POST tells the main screen the login succeeded. It is
                                // sent before the destroyed check, and only when a main instance
                                // with a handler exists.
                                MainActivity.getInstance()?.handler?.sendEmptyMessage(Constants.CHECK_STORY_POST)
                                if (storyLogin) {
                                    Analytics.getInstance().logEvent("story_link_login_success")
                                }
                                Analytics.getInstance().logEvent("private_link_login_success")
                                // Skips starting MainActivity when this screen is already closing,
                                // for example after the close button has run goToMain.
                                if (!isDestroyed && !isFinishing) {
                                    goToMain()
                                } else {
                                    Log.d("loginTest", "is destory else")
                                }
                            } else {
                                // Each navigation that is not the home page logs a story fail
                                // event, so one session can log several.
                                if (storyLogin) {
                                    Analytics.getInstance().logEvent("story_link_login_fail")
                                }
                                Log.d("loginTest", "is instagram else")
                            }
                        } catch (e: MalformedURLException) {
                            exceptionName = "MalformedURLException"
                        } catch (e: IllegalArgumentException) {
                            exceptionName = "illexception"
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (exceptionName != null) {
                            Log.d("loginTest", exceptionName)
                        }
                    }
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }
            webview.loadUrl("https://www.instagram.com/accounts/login/")
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    fun getStoryLogin() = storyLogin

    fun setupViews() {
        findViewById<View>(R.id.btn_close)!!.setOnClickListener { onClick(it) }
        val webview = findViewById<WebView>(R.id.webview)
        val cookieManager = CookieManager.getInstance()
        // Cookies are accepted so the session the login page sets is stored in the shared
        // CookieManager.
        cookieManager.setAcceptCookie(true)
        setupWebView(webview)
    }

    /**
     * Starts MainActivity, finishes, then destroys the WebView found by ViewIds.Id.webview;
     * exceptions from these steps are swallowed.
     */
    fun goToMain() {
        try {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            val webview = findViewById<WebView>(ViewIds.Id.webview)
            webview?.destroy()
        } catch (ignored: Exception) {
        }

    }

    fun onClick(view: View) {
        if (view.id == R.id.btn_close) {
            if (storyLogin) {
                Analytics.getInstance().logEvent("story_link_login_cancel")
            }
            Analytics.getInstance().logEvent("private_link_login_cancel")
            try {
                goToMain()
            } catch (ignored: IllegalArgumentException) {
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_alart)
        setupViews()
        storyLogin = intent.getBooleanExtra(Constants.LOGIN_FROM_STORY, false)
        overridePendingTransition(0, 0)
        ActivityHelper.applyDefaults(this)

    }

}
