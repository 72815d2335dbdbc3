/*
 * Keeps Airship's user-notifications setting in step with the display-notifications permission:
 * whenever that permission's status changes, push is enabled only if the new status is GRANTED.
 */
package app.push2

import com.urbanairship.UAirship
import com.urbanairship.permission.OnPermissionStatusChangedListener
import com.urbanairship.permission.Permission
import com.urbanairship.permission.PermissionStatus

class NotificationPermissionListener2(
    private val airship: UAirship,
) : OnPermissionStatusChangedListener {
    override fun onPermissionStatusChanged(
        permission: Permission,
        status: PermissionStatus,
    ) {
        // Changes to any other permission leave the push setting untouched.
        if (permission != Permission.DISPLAY_NOTIFICATIONS) return
        // Any status other than GRANTED turns user notifications off.
        val userNotificationsEnabled = status == PermissionStatus.GRANTED
        airship.pushManager.setUserNotificationsEnabled(userNotificationsEnabled)
    }
}
