/*
 * Starts the given intent as a foreground service through the supplied PhoenixService instance.
 */
package process.restart;

import android.content.Intent;

import com.jakewharton.processphoenix.PhoenixService;

public abstract class PhoenixServiceStarter {
    public static void startRestartService(PhoenixService phoenixService, Intent intent) {
        phoenixService.startForegroundService(intent);
    }
}
