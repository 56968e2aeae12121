package app.dictionary.ui;

import android.util.Log;

import com.tortator.to.bengali.dictionary.MainActivity;

public class IntLogger implements e.a.a.f_2 {

    public IntLogger(MainActivity activity) {
    }

    @Override
    public void a(int intentResult) {
        Log.d(MainActivity.class.getName(), Integer.toString(intentResult));
    }
}
