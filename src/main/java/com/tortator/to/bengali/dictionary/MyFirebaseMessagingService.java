/*
 * Handles push messages: a message with a data payload becomes a notification built from its
 * "title" and "body" keys, and tapping it opens MainActivity. A notification payload is only
 * logged, and a new token is logged as well.
 */
package com.tortator.to.bengali.dictionary;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import english.to.bangla.dictionary.extended.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String TAG = MyFirebaseMessagingService.class.getSimpleName();


    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.d(TAG, "firebase token" + s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Only a non-empty data payload builds a notification.
        if (remoteMessage.getData().size() > 0) {
            Log.d("firebase messageing", "Message data payload: " + remoteMessage.getData());
            // Either key may be missing, leaving title or body null, so the notification then
            // shows no such text.
            String title = remoteMessage.getData().get("title");
            String body = remoteMessage.getData().get("body");

            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP removes activities above an existing MainActivity so that the tap returns
            // to it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT lets the pending intent fire once; from target SDK 31 it must also say
            // it is immutable. The fixed notification id 0 below makes each new message replace
            // the previous notification.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);


            // The builder and the channel created below use this same id, which ties the
            // notification to that channel.
            String channelId = "channel_dictionary";

            NotificationCompat.Builder mBuilderFinal =
                    new NotificationCompat.Builder(this, channelId);
            mBuilderFinal.setSmallIcon(R.mipmap.ic_launcher);
            mBuilderFinal.setContentTitle(title);
            mBuilderFinal.setContentText(body);
            mBuilderFinal.setAutoCancel(true);
            mBuilderFinal.setContentIntent(pendingIntent);

            Log.d("notification", "out of O" + title + body);

            NotificationManager mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Notification channels exist only from Android O onward. The channel takes the app's
            // name, since a message may come without a title.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId,
                        getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_DEFAULT);
                // The channel's description takes the latest message body.
                channel.setDescription(body);
                mBuilderFinal.setChannelId(channelId);
                mNotifyManager.createNotificationChannel(channel);

            }

            // The notification is posted only when the manager was obtained.
            if (mNotifyManager != null) {

                mNotifyManager.notify(0, mBuilderFinal.build());
            }


        }

        // A notification payload is only logged here; it builds no notification of its own.
        if (remoteMessage.getNotification() != null) {
            Log.d("firebase messageing", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }


    }


}
