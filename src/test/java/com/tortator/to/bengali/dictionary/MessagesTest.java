/*
 * Drives both push-message paths. MyFirebaseMessagingService turns a Firebase data message into a
 * notification. BackgroundMessegeing receives the raw receive intent and starts MainActivity for a
 * word-of-the-day message. Both tests build their input with the message helper, then read the
 * results off Robolectric shadows: the posted notification and its pending intent, the log, and
 * the next started activity. The second test installs the dictionary first, because MainActivity
 * is then built from the started intent and shows the message in a dialog.
 */
package com.tortator.to.bengali.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import english.to.bangla.dictionary.extended.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;


@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * Puts two keyed strings into the extras of a receive intent. The keys vary per case, so a
     * test can pick the notification keys or plain data keys, and a RemoteMessage can be made from
     * the same extras.
     */
    static Intent message(String titleKey, String title, String bodyKey, String body) {
        Bundle extras = new Bundle();
        extras.putString(titleKey, title);
        extras.putString(bodyKey, body);
        return new Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(extras);
    }

    @Test
    public void aDataMessagePostsANotificationThatOpensTheHomeScreenAndANewTokenIsLogged() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(message("title", "New words", "body", "Ten new words").getExtras()));

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Only id 0 is read. After the second message id 0 holds the new text, so a later message
        // replaces the earlier notification.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("New words", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ten new words", notification.extras.getString(Notification.EXTRA_TEXT));
        // The content intent is a PendingIntent, and the intent saved in it must target
        // MainActivity.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());

        // a message without a title still gets its notification, on the channel named after the app
        service.onMessageReceived(new RemoteMessage(message("body", "Five new words", "kind", "news").getExtras()));
        assertEquals("Five new words", shadowOf(manager).getNotification(0).extras.getString(Notification.EXTRA_TEXT));
        // After posting, the channel "channel_dictionary" must exist, with the app name as its
        // display name.
        assertEquals(service.getString(R.string.app_name), manager.getNotificationChannel("channel_dictionary").getName());

        service.onNewToken("token-1");
        // Only the end of the first log line under TAG is checked, so the prefix may change, but
        // the token must come last.
        assertTrue(ShadowLog.getLogsForTag(MyFirebaseMessagingService.TAG).get(0).msg.endsWith("token-1"));
    }

    @Test
    public void aWordOfTheDayMessageOpensTheHomeScreenWhichShowsIt() throws Exception {
        // This runs before anything else, because MainActivity is built below from the intent the
        // receiver starts.
        AppDriver.installDictionary();
        new BackgroundMessegeing().onReceive(RuntimeEnvironment.getApplication(),
                message("gcm.notification.title", "Word..of..the..day", "gcm.notification.body", "RIVER: নদী"));
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The dots of the incoming title are stripped, so "Word..of..the..day" reaches the
        // activity as "Wordoftheday".
        assertEquals("Wordoftheday", home.getStringExtra("title"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // Both texts are read from the latest dialog. The title is the stripped one, and the body
        // arrives unchanged.
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.wordOfDay_notificationTitle);
        TextView body = ShadowDialog.getLatestDialog().findViewById(R.id.wordOfDay_notificationBody);
        assertEquals("Wordoftheday", title.getText().toString());
        assertEquals("RIVER: নদী", body.getText().toString());

        // A message that has neither the gcm.notification keys nor dots in its title must start no
        // activity.
        new BackgroundMessegeing().onReceive(main, message("title", "Plain news", "message", "no dots"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
