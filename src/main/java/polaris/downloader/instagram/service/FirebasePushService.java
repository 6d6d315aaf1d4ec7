/*
 * Receives Firebase Cloud Messaging messages and turns those that carry a notification payload
 * into a system notification. The title and body come from that payload, and tapping the
 * notification opens MainActivity with the message's "url" data value as an extra. Data-only
 * messages produce no notification. On Android O and later the "fcm_notify" channel is created
 * before posting, because notifications there are only shown on an existing channel.
 */
package polaris.downloader.instagram.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import instake.repost.instagramphotodownloader.instagramvideodownloader.R;

import java.util.Map;

import polaris.downloader.instagram.ui.activity.MainActivity;

public class FirebasePushService extends FirebaseMessagingService {

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // 检查消息是否包含数据有效负载。
        if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {
            new StringBuilder("Message data payload: ").append(remoteMessage.getData());
        }

        // 检查消息是否包含通知有效负载。
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        Map<String, String> data = remoteMessage.getData();
        if (notification != null) {
            Bundle bundle = new Bundle();
            // A message without a "url" key puts null into the bundle, so MainActivity has to cope
            // with an absent url.
            bundle.putString("url", data.get("url"));  //假定有url请求参数
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtras(bundle);

            // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
            // PendingIntent, whose extras are replaced by the latest message's url.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0/* Request code */, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The channel id here has to match the channel created below, or the notification is
            // not shown on Android O and later.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "fcm_notify")
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody())
                .setAutoCancel(true)
                .setSound(notificationSound);
            notificationBuilder.setContentIntent(pendingIntent);
            // PRIORITY_MAX only matters below Android O; on newer devices the channel's
            // IMPORTANCE_DEFAULT decides how the notification is presented.
            notificationBuilder = notificationBuilder
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.drawable.gx);


            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel with an id that already exists does not add a duplicate, so
                // doing this on every message is harmless.
                NotificationChannel channel = new NotificationChannel("fcm_notify", "fcm_notify", NotificationManager.IMPORTANCE_DEFAULT);
                assert notificationManager != null;
                notificationManager.createNotificationChannel(channel);
            }

            assert notificationManager != null;
            // The fixed id 0 means a new notification replaces the one still showing instead of
            // stacking beside it.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());

        }

    }

}
