/*
 * Mapping function that returns a copy of a notification setting with only its enabled flag
 * replaced. PushNotificationToggleUpdater uses it to update the matching list item.
 */
package app.notifications2

import com.caltano.platform.feature.identity.presentation.notificationsettings.NotificationSetting

/**
 * Copies a [NotificationSetting] with the given enabled state.
 */
class NotificationSettingEnabledCopier(
    private val enabled: Boolean,
) : (NotificationSetting) -> NotificationSetting {
    override fun invoke(setting: NotificationSetting): NotificationSetting {
        return setting.copy(isEnabled = enabled)
    }
}
