/*
 * Asks the system media scanner, through the application context, to index a file or path so media
 * stores pick it up; the scan runs asynchronously and both completion listeners ignore the result.
 */
package polaris.downloader.instagram.util

import android.media.MediaScannerConnection
import android.media.MediaScannerConnection.OnScanCompletedListener
import android.net.Uri
import java.io.File
import polaris.downloader.instagram.App

object MediaFileUtils {

    private object FileScanListener : OnScanCompletedListener {
        override fun onScanCompleted(path: String?, uri: Uri?) {

        }
    }

    fun scanFile(f: File) {
        // A null MIME type lets the scanner infer the type from the file.
        MediaScannerConnection.scanFile(App.instance, arrayOf(f.absolutePath), null, FileScanListener)
    }

    private object PathScanListener : OnScanCompletedListener {
        override fun onScanCompleted(path: String?, uri: Uri?) {

        }
    }

    fun scanPath(path: String?) {
        MediaScannerConnection.scanFile(App.instance, arrayOf(path), null, PathScanListener)
    }
}
