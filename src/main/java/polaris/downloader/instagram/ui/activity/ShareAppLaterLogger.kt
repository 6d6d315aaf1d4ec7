/*
 * Callback for the share-app "later" choice: logs a common click event plus one naming the source,
 * popup or settings, chosen by fromPopup.
 */
package polaris.downloader.instagram.ui.activity

import polaris.downloader.instagram.analytics.Analytics

class ShareAppLaterLogger(private val fromPopup: Boolean) : () -> Unit {
    override fun invoke() {
        Analytics.getInstance().logEvent("share_app_later_click")
        Analytics.getInstance().logEvent(if (fromPopup) "shareapp_popup_later" else "shareapp_settings_later")
    }
}
