/*
 * Checks the running-process list from ActivityManager for a process whose name equals the given
 * package name and whose importance is exactly foreground.
 */
package app.common.dictionary.support.core.status;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Tells whether a package's process is in the foreground, so that an ad loaded after the user
 * left is not shown.
 */
public class ActivityStatus {

    public static boolean isInForeground(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // getRunningAppProcesses can return null, and that case counts as not in the foreground,
        // so no ad is shown.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Both name and importance must match; a process that is only visible or in the
            // background leaves the loop and returns false.
            if (process.processName.equals(packageName)
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
