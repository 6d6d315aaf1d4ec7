/*
 * Starts ClipboardService whenever the broadcast this receiver is registered for arrives, so
 * clipboard watching resumes; the intent's contents are ignored.
 */
package polaris.downloader.instagram.keepalive

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import polaris.downloader.instagram.App
import polaris.downloader.instagram.service.ClipboardService

class KeepAliveBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        context.startService(Intent(App.instance, ClipboardService::class.java));
    }
}
