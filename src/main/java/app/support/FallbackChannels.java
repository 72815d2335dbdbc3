/*
 * One helper builds a notification channel with a fixed id and name; the other overwrites a
 * configuration's color mode.
 */
package app.support;

import android.app.NotificationChannel;
import android.content.res.Configuration;

public abstract class FallbackChannels {
    public static NotificationChannel createFallbackChannel() {
        // The id is fixed, so every call yields a channel with the same id.
        return new NotificationChannel("fcm_fallback_notification_channel", "Miscellaneous", 3);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }
}
