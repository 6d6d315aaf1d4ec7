/*
 * Gives the app one shared tracker that turns event names and string arguments into Bundles.
 * logEvent hands events straight to the FirebaseAnalytics instance held in the companion; the
 * category, key/value, pair and joined helpers build their bundles and route them through
 * sendEvent instead. logAdEvent maps an ad's type to a network suffix before calling logEvent. The
 * constructor is private, so callers reach the object only through getInstance.
 */
package polaris.analytics

import android.os.Bundle
import android.text.TextUtils
import com.google.firebase.analytics.FirebaseAnalytics
import polaris.ad.base.AdContextHolder
import polaris.ad.base.AdContract

class AnalyticsTracker private constructor() {
    private val adCategory = "ad_category"
    private val baseAction = "base_action"

    /**
     * A null bundle is replaced with an empty one, so Firebase always receives a parameter bundle.
     */
    fun logEvent(key: String, bundle: Bundle? = null) {
        firebaseAnalytics.logEvent(key, bundle ?: Bundle())
    }

    /**
     * Example: logCategoryEvent("click", "home") builds an "ad_category" event whose bundle holds
     * click=home.
     */
    fun logCategoryEvent(name: String, param: String) {
        logKeyValueEvent(adCategory, name, param)
    }

    fun logKeyValueEvent(key: String, name: String, param: String) {
        val bundle = Bundle()
        bundle.putString(name, param)
        sendEvent(key, bundle)
    }

    /**
     * asPairs picks between reading args as key/value pairs and joining them with underscores
     * under one parameter.
     */
    fun logEventArgs(key: String, asPairs: Boolean, vararg args: String) {
        if (asPairs) {
            logEventPairs(key, *args)
        } else {
            logJoinedEvent(key, *args)
        }
    }

    /**
     * The elements are read as key/value pairs: ("a","b","c","d") stores a=b and c=d, and an odd
     * last key is left out. An empty args list sends a null bundle.
     */
    fun logEventPairs(key: String, vararg args: String?) {
        if (args.isNotEmpty()) {
            val bundle = Bundle()
            run {
                var i: Int = 0
                var next: Int
                val length = args.size
                // Each key is followed by its value.
                while (i < length) {
                    next = i + 1
                    if (args.size > next) {
                        bundle.putString(args[i], args[next])
                    }
                    i = next + 1
                }
            }
            sendEvent(key, bundle)
            return
        }
        sendEvent(key, null)
    }

    /**
     * Example: type "fb_reward" with key "show" logs "show_fan", and a type not listed logs
     * "show_other".
     */
    fun logAdEvent(ad: AdContract, key: String) {
        var suffix: String
        when {
            ad.type === "adm" || ad.type === "ab_interstitial" || ad.type === "ab_banner" || ad.type === "adm_reward" -> {
                suffix = "_admob"
            }
            ad.type === "mp" || ad.type === "mp_interstitial" -> {
                suffix = "_mopub"
            }
            ad.type === "fb_interstitial" || ad.type === "fb" || ad.type === "fb_native_banner" || ad.type === "fb_reward" -> {
                suffix = "_fan"
            }
            ad.type === "adm_h" || ad.type === "ab_interstitial_h" -> {
                suffix = "_admob_h"
            }
            else -> {
                suffix = "_other"
            }
        }
        logEvent(key + suffix)
    }

    /**
     * Example: logArgs("a", "b") sends an "ad_category" event whose base_action is "a_b".
     */
    fun logArgs(vararg args: String) {
        logEventArgs(adCategory, false, *args)
    }

    fun sendEvent(key: String, bundle: Bundle?) {
        // Events passed here are not reported anywhere.
    }

    /**
     * Example: ("x", "y", "z") joins to "x_y_z". Empty arguments before the first non-empty one
     * add nothing, but later ones add an extra underscore: ("a", "", "c") gives "a__c".
     */
    fun logJoinedEvent(key: String, vararg args: String?) {
        var joined = ""
        for (arg in args) {
            joined = if (TextUtils.isEmpty(joined)) {
                joined + arg
            } else {
                "${joined}_$arg"
            }
        }
        // If no argument added any text, the event is sent with a null bundle rather than an empty
        // base_action.
        val bundle = if (TextUtils.isEmpty(joined)) null else Bundle().also { it.putString(baseAction, joined) }
        sendEvent(key, bundle)
    }

    companion object {
        /**
         * Initialized when the class is first loaded, so AdContextHolder must already be able to
         * supply a context before any tracker method is used.
         */
        private var firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(AdContextHolder.getContext())
        @Volatile
        private var instance: AnalyticsTracker? = null

        /**
         * Creates the tracker on the first call and returns that same object on later calls.
         */
        @JvmStatic
        fun getInstance(): AnalyticsTracker {
            if (instance == null) {
                instance = AnalyticsTracker()
            }
            return instance!!
        }
    }
}
