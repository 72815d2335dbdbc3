/*
 * Consumer of a PermissionStatus that turns the Airship push manager's user-notification setting
 * on for GRANTED and off for any other status.
 */
package app.push2;

import androidx.core.util.Consumer;

import com.urbanairship.UAirship;
import com.urbanairship.permission.PermissionStatus;

public final class NotificationPermissionListener implements Consumer {

    public final UAirship uAirship;

    public NotificationPermissionListener(UAirship uAirship) {
        this.uAirship = uAirship;
    }

    @Override
    public final void accept(Object permissionStatus) {
        PermissionStatus permissionState = (PermissionStatus) permissionStatus;
        // A null status compares unequal to GRANTED, so it disables notifications.
        this.uAirship.getPushManager().setUserNotificationsEnabled(permissionState == PermissionStatus.GRANTED);
    }
}
