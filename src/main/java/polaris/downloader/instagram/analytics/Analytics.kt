/*
 * Keeps one process-wide Analytics object that holds a FirebaseAnalytics instance. The two shorter
 * logEvent overloads build either no Bundle or a one-string Bundle, and both pass it to
 * logEvent(name, params).
 */
package polaris.downloader.instagram.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import polaris.downloader.instagram.App

/**
 * The app's one analytics logger: every event goes to Firebase Analytics.
 */
class Analytics private constructor() {

    /**
     * Created on the first logged event from App.instance, so App.instance must already be set by
     * then.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(App.instance) }

    /**
     * Logs the event with a null Bundle, which means no parameters.
     */
    fun logEvent(name: String) = logEvent(name, null as Bundle?)

    fun logEvent(name: String, key: String, value: String) =
        logEvent(name, Bundle().apply { putString(key, value) })

    fun logEvent(name: String, params: Bundle?) {
        firebaseAnalytics.logEvent(name, params)
    }

    companion object {
        private val INSTANCE = Analytics()

        @JvmStatic
        fun getInstance(): Analytics = INSTANCE
    }
}
