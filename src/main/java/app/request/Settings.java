/*
 * Keeps process-wide static settings, and getApplicationContext returns null until sdkInitialize
 * has run.
 */
package app.request;

import android.content.Context;

/**
 * The request SDK's settings: the application context, debug logging and how many bytes pass
 * between two batch progress reports.
 */
public class Settings {
    public static Context applicationContext;
    public static boolean debugEnabled;
    /**
     * The default is 65536 bytes, and each RequestProgress reads it when built.
     */
    public static long notifyInterval = 65536;

    public static void sdkInitialize(Context context) {
        // Storing the application context, not the one passed in, keeps no Activity alive for the
        // life of the process.
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static long getNotifyInterval() {
        return notifyInterval;
    }
}
