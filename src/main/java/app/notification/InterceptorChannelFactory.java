/*
 * Creates a notification channel with a fixed id and display name at low importance (value 2).
 */
package app.notification;

import android.app.NotificationChannel;

public abstract class InterceptorChannelFactory {
    public static NotificationChannel createInterceptorChannel() {
        return new NotificationChannel("rq_interceptor_metadata", "Weltatix Android Sdk", 2);
    }
}
