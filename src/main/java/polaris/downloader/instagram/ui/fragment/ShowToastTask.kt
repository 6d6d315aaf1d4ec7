/*
 * Shows a short toast with the application instance as its context, so no activity or fragment is
 * needed.
 */
package polaris.downloader.instagram.ui.fragment

import android.widget.Toast
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import polaris.downloader.instagram.App
import polaris.downloader.instagram.ui.widget.AppToast

object ShowToastTask : Runnable {
    override fun run()
            = AppToast.makeText(App.instance, R.string.cx, Toast.LENGTH_SHORT)
            .show()
}
