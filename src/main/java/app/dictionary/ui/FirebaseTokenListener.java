/*
 * Receives the result of a Firebase instance ID request and logs the token under the "firebase
 * message" tag; a failed task is logged with its exception and no token is read.
 */
package app.dictionary.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import com.tortator.to.bengali.dictionary.MainActivity;

public class FirebaseTokenListener implements OnCompleteListener<InstanceIdResult> {

    public FirebaseTokenListener(MainActivity activity) {
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        // getResult throws on a failed task, so this check must come before it.
        if (!task.isSuccessful()) {
            Log.d("firebase message", "getInstanceId failed", task.getException());
            return;
        }

        // Get new Instance ID token
        InstanceIdResult result = task.getResult();
        String token = result.getToken();

        Log.d("firebase message", token);
    }
}
