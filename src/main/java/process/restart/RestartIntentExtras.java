/*
 * Reads the Intent stored under the "phoenix_restart_intent" extra, returning null when that extra
 * is absent.
 */
package process.restart;

import android.content.Intent;

public abstract class RestartIntentExtras {
    public static Object getRestartIntent(Intent intent) {
        return intent.getParcelableExtra("phoenix_restart_intent", Intent.class);
    }
}
