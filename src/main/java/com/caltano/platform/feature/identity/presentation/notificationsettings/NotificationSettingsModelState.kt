package com.caltano.platform.feature.identity.presentation.notificationsettings

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

/**
 * State for the Notification Settings ModelState.
 *
 * This state holds the list of notification settings and their current values.
 */
public data class NotificationSettingsModelState(
    override val commonState: CommonState,
    val notificationSettings: List<NotificationSetting>,
    val sentToSettings: Boolean,
) : StateCommon {
    /**
     * Replaces only commonState; the settings list and sentToSettings are kept as they are.
     */
    override fun copyCommon(commonState: CommonState): Any {
        return copy(commonState = commonState)
    }
}
