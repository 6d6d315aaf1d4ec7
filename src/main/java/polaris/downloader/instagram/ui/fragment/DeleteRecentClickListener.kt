/*
 * Handles the recent card's delete tap: logs an event, then shows a confirmation dialog.
 * Confirming saves the current time as the recent clean time and calls updateRecentList with null,
 * while the second button does nothing.
 */
package polaris.downloader.instagram.ui.fragment

import android.view.View
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import polaris.downloader.instagram.ui.dialogs.DownloaderDialog
import polaris.downloader.instagram.analytics.Analytics
import polaris.downloader.menu.DialogButton

class DeleteRecentClickListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        Analytics.getInstance().logEvent("most_recent_card_delete")
        // No dialog appears when the fragment has no activity.
        fragment.activity?.let {
            DownloaderDialog.show(
                    it,
                    R.string.c9,
                    null,
                    DialogButton(labelRes = R.string.fe, onClick = {
                        fragment.userPrefs.recentCleanTime = System.currentTimeMillis()
                        fragment.updateRecentList(null)
                    }),
                    DialogButton(labelRes = R.string.bg, onClick = {}),
                    {}
            )
        }
    }
}
