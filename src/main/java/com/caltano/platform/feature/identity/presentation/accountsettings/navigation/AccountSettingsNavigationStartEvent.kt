package com.caltano.platform.feature.identity.presentation.accountsettings.navigation

import com.caltano.platform.framework.mvi.ExternalEvent

/**
 * Start events of the account settings context: the settings list, the shopper's profile, or the
 * notification settings.
 */
sealed class AccountSettingsNavigationStartEvent : ExternalEvent {
    data object StartAccountSettings : AccountSettingsNavigationStartEvent()

    data object StartAccountProfile : AccountSettingsNavigationStartEvent()

    data object StartNotificationSettings : AccountSettingsNavigationStartEvent()
}
