// Stand-in for the Embrace SDK (io.embrace:embrace-android-sdk): the power-save mode receiver.
// It records nothing; its deferred step does nothing.
package io.embrace.android.embracesdk.internal.capture.powersave;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PowerSaveModeReceiver extends BroadcastReceiver {
    public static void a(PowerSaveModeReceiver receiver, Context context) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
