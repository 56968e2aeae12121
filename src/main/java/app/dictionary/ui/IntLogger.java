/*
 * Logs the result code passed by a rate-prompt button click, using MainActivity's class name as
 * the tag.
 */
package app.dictionary.ui;

import android.util.Log;

import com.tortator.to.bengali.dictionary.MainActivity;

import hotchemi.android.rate.OnClickButtonListener;

public class IntLogger implements OnClickButtonListener {

    public IntLogger(MainActivity activity) {
    }

    @Override
    public void onClickButton(int intentResult) {
        Log.d(MainActivity.class.getName(), Integer.toString(intentResult));
    }
}
