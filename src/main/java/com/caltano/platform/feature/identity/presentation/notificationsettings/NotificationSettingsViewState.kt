package com.caltano.platform.feature.identity.presentation.notificationsettings

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState

/**
 * ViewState for the Notification Settings screen.
 *
 * A data class representing the current rendering state of the Notification Settings screen.
 *
 * @param notificationSettings List of notification settings with their current values.
 */
public data class NotificationSettingsViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    val notificationSettings: List<NotificationSetting>,
) : ScreenViewState<NotificationSettingsViewState>
