/*
 * Hides the error container and shows a progress dialog that a touch outside cannot cancel,
 * storing it in fragment.progressDialog in place of any earlier reference. Any exception thrown
 * along the way is swallowed.
 */
package polaris.downloader.instagram.ui.fragment

import android.app.ProgressDialog
import android.view.View
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import polaris.downloader.instagram.ViewIds

class ShowProgressTask(private val fragment: HomeFragment) : Runnable {
    override fun run() {
        try {
            fragment.findCachedViewById(ViewIds.Id.error_container)?.visibility = View.GONE
            fragment.progressDialog = ProgressDialog(fragment.activity, R.style.ek)
            fragment.progressDialog?.apply {
                setMessage(fragment.getString(R.string.bj))
                setCanceledOnTouchOutside(false)
                show()
            }
        } catch (e: Exception) {}
    }
}
