/*
 * Passes false to the home fragment's native ad load and the download fragment's refresh, skipping
 * whichever is null.
 */
package polaris.downloader.instagram.ui.fragment

import polaris.downloader.instagram.ui.activity.MainActivity

object RefreshTask : Runnable {

    override fun run() {
        MainActivity.getInstance()?.homeFragment?.let {
            it.loadNativeAdFor(false)
        }
        MainActivity.getInstance()?.downloadFragment?.refresh(false)
    }
}
