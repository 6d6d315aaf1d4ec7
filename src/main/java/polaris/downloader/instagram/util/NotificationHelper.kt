/*
 * Posts and removes one app notification under the fixed ID 1; tapping it opens MainActivity with
 * an extra of 1 under Constants.NOTIFICATION_JUMP_KEY. showNotification first registers the
 * "default" channel on API 26 and up, then builds a notification on that channel ID, posts it and
 * logs an analytics event. cancelNotification removes it by the same ID. The channel ID and the
 * notification ID must stay the same across these methods, or posting and cancelling stop matching
 * up.
 */
package polaris.downloader.instagram.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import instake.repost.instagramphotodownloader.instagramvideodownloader.R
import polaris.downloader.instagram.analytics.Analytics
import polaris.downloader.instagram.constant.Constants
import polaris.downloader.instagram.ui.activity.MainActivity

class NotificationHelper {
  companion object {
    fun cancelNotification(context: Context) {
      val notificationManagerCompat = NotificationManagerCompat.from(context)
      // ID 1 must equal the ID passed to notify in showNotification, or nothing is removed.
      notificationManagerCompat.cancel(1)
    }

    fun showNotification(context: Context) {
      val notificationManagerCompat = NotificationManagerCompat.from(context)
      // The channel must exist before notify on API 26 and up, because the builder below targets
      // "default". Registering the same ID again updates its name and description and does not add
      // a second channel.
      createNotificationChannel(context)
      val intent = Intent(context, MainActivity::class.java)
      intent.putExtra(Constants.NOTIFICATION_JUMP_KEY, 1)

      val notification =
          NotificationCompat.Builder(context, "default")
              .setSmallIcon(R.drawable.h4)
              .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ip))
              .setContentTitle(context.getString(R.string.f_))
              .setContentText(context.getString(R.string.f9))
              .setContentIntent(PendingIntent.getActivity(context, 0, intent, 0))
              .setAutoCancel(true)
              .setOngoing(false)
              .build()

      // Assigning replaces every flag the builder set with FLAG_AUTO_CANCEL alone, which
      // setAutoCancel(true) had already set.
      notification.flags = Notification.FLAG_AUTO_CANCEL

      // Posting again with ID 1 replaces the earlier notification instead of stacking a second
      // one.
      notificationManagerCompat.notify(1, notification)
      Analytics.getInstance().logEvent("auto_download_notification_show")
    }

    private fun createNotificationChannel(context: Context) {
      // Create the NotificationChannel, but only on API 26+ because
      // the NotificationChannel class is new and not in the support library
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val name = context.getString(R.string.f8)
        val description = context.getString(R.string.f7)
        // High importance lets the notification show as a heads-up banner. The app cannot change a
        // channel's importance once the channel exists.
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel =
            NotificationChannel("default", name, importance)
                .apply { this.description = description }
        // Register the channel with the system
        val notificationManager =
            context.getSystemService(NotificationManager::class.java)
        notificationManager.createNotificationChannel(channel)
      }
    }
  }
}
