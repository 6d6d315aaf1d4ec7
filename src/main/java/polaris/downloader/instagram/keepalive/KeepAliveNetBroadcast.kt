/*
 * Starts ClipboardService on its registered broadcast, as KeepAliveBroadcast does, but any
 * exception from startService is swallowed, so a refused start ends the receiver silently.
 */
package polaris.downloader.instagram.keepalive

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import polaris.downloader.instagram.App
import polaris.downloader.instagram.service.ClipboardService

class KeepAliveNetBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        try {
            context.startService(Intent(App.instance, ClipboardService::class.java));
        } catch (se: Exception) {
        }
    }
}
