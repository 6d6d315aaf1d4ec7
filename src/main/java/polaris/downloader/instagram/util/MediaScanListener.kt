package polaris.downloader.instagram.util

import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log

/** Logs each file the media scanner has looked at again, after a download is removed. */
class MediaScanListener private constructor() : MediaScannerConnection.OnScanCompletedListener {

    override fun onScanCompleted(path: String?, uri: Uri?) {
        Log.d("MediaScan", "scanned $path")
    }

    companion object {
        @JvmField
        val INSTANCE = MediaScanListener()
    }
}
