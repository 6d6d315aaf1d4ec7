/*
 * Runs as a started, unbound service that watches the clipboard and offers a download notification
 * when copied text holds a link that one of the InstagramPostExtractor checks accepts. onCreate
 * registers primaryClipListener and onDestroy removes it, so changes are only seen while the
 * service lives. On each change the listener checks the quickDownloadMode preference, trims the
 * text to its link, logs when notifications look disabled, then shows or cancels the notification.
 */
package polaris.downloader.instagram.service

import android.app.AppOpsManager
import android.app.NotificationManager
import android.app.Service
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import polaris.downloader.instagram.App
import polaris.downloader.instagram.analytics.Analytics
import polaris.downloader.instagram.extractor.InstagramPostExtractor
import polaris.downloader.instagram.util.NotificationHelper

class ClipboardService : Service() {

    /**
     * Returning null means clients can only start this service, never bind to it.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // The listener property is already built at construction, so it can be registered here;
        // clipboardManager is set first because the listener reads it on every change.
        clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        clipboardManager!!.addPrimaryClipChangedListener(this.primaryClipListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("ClipboardManager"," destory")
        if (clipboardManager != null) {
            clipboardManager!!.removePrimaryClipChangedListener(this.primaryClipListener)
        }
    }


    private val primaryClipListener: ClipboardManager.OnPrimaryClipChangedListener =
        object : ClipboardManager.OnPrimaryClipChangedListener {
            override fun onPrimaryClipChanged() {
                Log.e("ClipboardManager", "onPrimaryClipChanged")
                try {
                    val app = App.instance
                    // Only a successful read of false stops here; if reading the preference
                    // throws, the catch lets processing continue as if the mode were on.
                    if (!app.getPreferences().quickDownloadMode) {
                        return
                    }
                } catch (ex: Exception) {
                }
                // Only the first clip item is read; a null clip, item or text skips everything
                // below and leaves any shown notification as it is.
                val text = clipboardManager?.primaryClip?.getItemAt(0)?.getText()
                if (text != null) {
                    var url = text.toString()
                    if (url.contains("http:")) {
                        val pos = url.indexOf("http:")
                        url = url.substring(pos)
                    } else if (url.contains("https:")) {
                        val pos = url.indexOf("https:")
                        url = url.substring(pos)
                    }
                    try {
                        // A failed notification check is only logged; the notification is still
                        // attempted below.
                        if (!isNotificationAllowed(App.instance)) {
                            Analytics.getInstance().logEvent("auto_download_permisson_deny")
                        }
                    } catch (ex: Exception) {
                    }

                    if (InstagramPostExtractor.isTvUrl(url) || InstagramPostExtractor.isHighlightsUrl(
                            url
                        ) || InstagramPostExtractor.isProfileSource(url) || InstagramPostExtractor.isPostUrl(
                            url
                        ) || InstagramPostExtractor.isProfileUrl(url)
                    ) {
                        Analytics.getInstance().logEvent("auto_download_detect")
                        NotificationHelper.showNotification(this@ClipboardService)
                    } else {
                        // A copy that matches none of the URL checks clears any notification shown
                        // for an earlier copy.
                        NotificationHelper.cancelNotification(this@ClipboardService);
                    }
                }
            }
        }

    private var clipboardManager: ClipboardManager? = null

    companion object {
        fun isNotificationAllowed(context: Context): Boolean {
            // On O and later, an app-wide importance of NONE means notifications are blocked, so
            // false is returned without the AppOps check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                if (notificationManager.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    return false
                }
            }

            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val appInfo = context.getApplicationInfo()
            val pkg = context.getApplicationContext().getPackageName()
            val uid = appInfo.uid

            // Queries the hidden AppOps notification check through reflection.
            try {
                val appOpsClazz = Class.forName(AppOpsManager::class.java.name)
                val checkOpNoThrowMethod = appOpsClazz.getMethod(
                    "checkOpNoThrow",
                    Integer.TYPE,
                    Integer.TYPE,
                    String::class.java
                )
                val opPostNotificationValue = appOpsClazz.getDeclaredField("OP_POST_NOTIFICATION")

                // The static op code read from the field is passed to checkOpNoThrow, and only a
                // result equal to MODE_ALLOWED yields true.
                val value = opPostNotificationValue.get(Integer.TYPE) as Int
                return checkOpNoThrowMethod.invoke(
                    appOps,
                    value,
                    uid,
                    pkg
                ) as Int == AppOpsManager.MODE_ALLOWED

            } catch (e: Exception) {
                // Any reflection failure, such as the method or field not being found, falls
                // through to return false.
                e.printStackTrace()
            }

            return false
        }
    }
}
