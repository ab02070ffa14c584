/*
 * Turns each incoming push message that has a notification part into a system notification.
 * onMessageReceived takes the body and passes it, with the app name as title, to showNotification.
 * On Android O and later, showNotification first registers the high-importance channel that the
 * notification is posted on.
 */
package com.solridor.studentapp.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.solridor.studentapp.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyPushMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only the notification body is read; the title shown collapsed is always the app name.
        // A data-only message has no notification part, so nothing is shown for it.
        if (remoteMessage.getNotification() == null) return;
        String body = remoteMessage.getNotification().getBody();
        showNotification(getBaseContext(), getString(R.string.app_name),body);
    }

    public void showNotification(Context context, String title, String body) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registering the same id again keeps one channel and only updates its name and
            // description, so each message leaves the channel described by its own body.
            NotificationChannel notificationChannel = new NotificationChannel("CHANNEL_ID", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(body);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "CHANNEL_ID")
                .setSmallIcon(R.drawable.icon_logo)
                .setContentTitle(getString(R.string.app_name))
                .setSound(defaultSoundUri)
                .setAutoCancel(true);
        // When expanded, the notification shows the title argument and the full body; when
        // collapsed, it shows the content title set above.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(title);
        bigTextStyle.bigText(body);
        notificationBuilder.setStyle(bigTextStyle);
        if (notificationManager != null) {
            notificationBuilder.setAutoCancel(true);
            Notification notification = notificationBuilder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            // Because the id is always 0, each new message replaces the notification still shown
            // from the previous one instead of adding another.
            notificationManager.notify(/*notification id*/0, notification);
        }
    }
}
