package com.tortator.to.bengali.dictionary;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import b.i.e.h_2;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import english.to.bangla.dictionary.extended.R;

/**
 * Shows a notification for messages that carry a data payload. For notification payloads it only
 * logs the body.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String TAG = MyFirebaseMessagingService.class.getSimpleName();


    @Override
    public void a(String s) {
        super.a(s);
        Log.d(TAG, "firebase token" + s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Only a data payload produces a notification. Title and body are null when their keys are
        // absent.
        if (remoteMessage.getData().size() > 0) {
            Log.d("firebase messageing", "Message data payload: " + remoteMessage.getData());
            String title = remoteMessage.getData().get("title");
            String body = remoteMessage.getData().get("body");

            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT lets the pending intent fire once. The fixed notification id 0 below
            // makes each new message replace the previous notification.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT);


            String channelId = "channel_dictionary";
            Context context = getBaseContext();

            h_2 mBuilderFinal =
                    new h_2(this, channelId);
            mBuilderFinal.N.icon = R.mipmap.ic_launcher;
            mBuilderFinal.b(title);
            mBuilderFinal.a((CharSequence) body);
            mBuilderFinal.a(true);
            mBuilderFinal.f = pendingIntent;

            Log.d("notification", "out of O" + title + body);

            NotificationManager mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Notification channels exist only from Android O onward. The channel takes the
            // message title as its name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId,
                        title,
                        NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription(body);
                mBuilderFinal.a(channelId);
                mNotifyManager.createNotificationChannel(channel);

            }

            if (mNotifyManager != null) {

                mNotifyManager.notify(0, mBuilderFinal.a());
            }


        }

        // Notification-only payloads are logged and nothing else.
        if (remoteMessage.getNotification() != null) {
            Log.d("firebase messageing", "Message Notification Body: " + remoteMessage.getNotification().a);
        }


    }


}
