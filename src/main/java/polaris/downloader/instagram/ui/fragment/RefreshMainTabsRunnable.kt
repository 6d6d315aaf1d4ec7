/*
 * Defines a file-private task that reloads the home fragment's native ad and refreshes the
 * download fragment. Each step is skipped when the main activity instance or that fragment is
 * null.
 */
package polaris.downloader.instagram.ui.fragment

import polaris.downloader.instagram.ui.activity.MainActivity

private val RefreshMainTabsRunnable: Runnable = Runnable {
    val homeFragment = MainActivity.getInstance()?.homeFragment
    if (homeFragment != null) {
        homeFragment.loadNativeAdFor(true)
    }
    val downloadFragment = MainActivity.getInstance()?.downloadFragment
    if (downloadFragment != null) {
        downloadFragment.refresh()
    }
}
