/*
 * Fetches the Vibrator system service by class and returns it untyped as Object.
 */
package app.koin4;

import android.content.Context;
import android.os.Vibrator;

public abstract class VibratorServices {
    public static Object getVibrator(Context context) {
        return context.getSystemService(Vibrator.class);
    }
}
