/*
 * Static helper that sets the notification delegate of the given NotificationManager to the
 * package name com.google.android.gms.
 */
package notification.delegate;

import android.app.NotificationManager;

public abstract class NotificationDelegateHelper {
    public static void setGmsNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }
}
