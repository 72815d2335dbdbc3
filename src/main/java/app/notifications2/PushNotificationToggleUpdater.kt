/*
 * Reducer for the notification settings model state that sets the push notification toggle. It
 * first looks for the toggle in the view model's current view state, not in the incoming state. If
 * the toggle is missing there, it builds a new setting. If the toggle is present, it copies the
 * matching entry of the incoming list with the new enabled value.
 */
package app.notifications2

import com.caltano.platform.feature.identity.presentation.notificationsettings.DefaultNotificationSettingsViewModel
import com.caltano.platform.feature.identity.presentation.notificationsettings.NotificationSetting
import com.caltano.platform.feature.identity.presentation.notificationsettings.NotificationSettingsModelState
import com.caltano.platform.feature.identity.presentation.notificationsettings.NotificationSettingsViewState
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.Strings
import com.caltano.platform.util.replaceItemMatching

/**
 * The lookup, the new setting and the replace match all key on this id, so they must agree.
 */
private const val PUSH_NOTIFICATION_ENABLED_ID = "enable-push-notification"

/**
 * Updates the push notification setting's enabled state, adding the setting if it is not shown yet.
 */
internal class PushNotificationToggleUpdater(
    private val viewModel: DefaultNotificationSettingsViewModel,
    private val enabled: Boolean,
) : (NotificationSettingsModelState) -> NotificationSettingsModelState {
    override fun invoke(state: NotificationSettingsModelState): NotificationSettingsModelState {
        // The view state is cast to NotificationSettingsViewState. A view state of any other type
        // throws ClassCastException.
        return when (val currentSetting = (viewModel.viewState as NotificationSettingsViewState)
            .notificationSettings.find { it.id == PUSH_NOTIFICATION_ENABLED_ID }
        ) {
            // When the toggle is missing, notificationSettings becomes a one-item list, so other
            // settings in the incoming state are not kept. The title and description come from the
            // string provider cast to AndroidSwiftlyStringProvider. Toggling the item calls back
            // into the view model's onPushNotificationToggled.
            null -> {
                state.copy(
                    notificationSettings = listOf(
                        NotificationSetting(
                            id = PUSH_NOTIFICATION_ENABLED_ID,
                            title = (viewModel.viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider).string(
                                Strings.notification_settings_enable_push_notification_label
                            ),
                            description = (viewModel.viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider).string(
                                Strings.notification_settings_enable_push_notification_description
                            ),
                            isEnabled = enabled,
                            onToggle = { isEnabled -> viewModel.onPushNotificationToggled(isEnabled) },
                        )
                    ),
                )
            }

            else -> {
                // Each item with the push id is passed through NotificationSettingEnabledCopier.
                // Everything else in the incoming state's copy stays as it was.
                state.copy(
                    notificationSettings = state.notificationSettings.replaceItemMatching(
                        { it.id == PUSH_NOTIFICATION_ENABLED_ID },
                        NotificationSettingEnabledCopier(enabled),
                    ),
                )
            }
        }
    }
}
