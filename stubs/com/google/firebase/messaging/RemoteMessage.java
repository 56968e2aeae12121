// Stand-in for Firebase Cloud Messaging (a push service that needs Google Play services and its
// server): messages reach the service only as a test or a run hands them in.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * A message as its extras carry it: "gcm.notification.title" and "gcm.notification.body" make the
 * notification part, every other string extra is data.
 */
public class RemoteMessage {

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Only the notification keys are kept out of the data here, while the library's
            // message also leaves out other reserved keys, such as "from", "collapse_key" and
            // those starting with "google.".
            if (value instanceof String && !key.startsWith("gcm.notification.")) {
                data.put(key, (String) value);
            }
        }
        String title = bundle.getString("gcm.notification.title");
        String body = bundle.getString("gcm.notification.body");
        notification = title == null && body == null ? null : new Notification(title, body);
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }
}
