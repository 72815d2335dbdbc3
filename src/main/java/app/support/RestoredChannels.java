/*
 * Builds a notification channel with a fixed id, the display name Restored, and importance 2.
 */
package app.support;

import android.app.NotificationChannel;

public abstract class RestoredChannels {
    public static NotificationChannel createRestoredChannel() {
        return new NotificationChannel("restored_OS_notifications", "Restored", 2);
    }
}
