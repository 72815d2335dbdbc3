package push

import androidx.core.util.Consumer
import com.urbanairship.UAirship
import com.urbanairship.permission.Permission

/**
 * Airship asks its enablers to turn on what a granted permission allows: the notification permission
 * turns on user notifications.
 */
class NotificationPermissionEnabler(private val airship: UAirship) : Consumer<Permission> {
    override fun accept(permission: Permission) {
        if (permission == Permission.DISPLAY_NOTIFICATIONS) {
            airship.pushManager.isUserNotificationsEnabled = true
        }
    }
}
