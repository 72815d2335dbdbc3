/*
 * Creates a notification channel with a fixed id, the caller's display name, and low importance
 * (value 2).
 */
package app.notification;

import android.app.NotificationChannel;

public abstract class DebuggerChannelFactory {
    public static NotificationChannel createDebuggerChannel(String channelName) {
        return new NotificationChannel("weltatix_mobile_debugger", channelName, 2);
    }
}
