// Stand-in for Firebase Cloud Messaging (a push service that needs Google Play services and its
// server): messages reach the service only as a test or a run hands them in.
// A topic subscription is only kept here.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    public final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        // The task succeeds at once in this stub, while the real one completes only after the
        // messaging server confirms the subscription.
        return Tasks.forResult(null);
    }
}
