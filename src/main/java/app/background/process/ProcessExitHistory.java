/*
 * Fetches this app's recorded process exit reasons: a null package means the caller's own package,
 * pid 0 means all processes, and max 0 means no limit on entries.
 */
package app.background.process;

import android.app.ActivityManager;

import java.util.List;

public abstract class ProcessExitHistory {

    public static List getExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
