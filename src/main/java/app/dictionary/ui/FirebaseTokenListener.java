package app.dictionary.ui;

import android.util.Log;

import c.f.c.l.w;
import c.f.c.l.x;

import com.tortator.to.bengali.dictionary.MainActivity;

public class FirebaseTokenListener implements c.f.b.b.n.c_2<w> {

    public FirebaseTokenListener(MainActivity activity) {
    }

    @Override
    public void a(c.f.b.b.n.h_2<w> task) {
        if (!task.d()) {
            Log.d("firebase message", "getInstanceId failed", task.a());
            return;
        }

        // Get new Instance ID token
        x result = (x) task.b();
        String token = result.b;

        Log.d("firebase message", token);
    }
}
