/*
 * Declares the notification settings screen's view-model contract, its starting model state and
 * its Android wrapper. The contract uses NotificationSettingsIntent.OnItemClicked itself as its
 * intent type, so OnItemClicked is the only intent it accepts, and it uses Any as its external
 * event type. The wrapper uses the same four types.
 */
package com.caltano.platform.feature.identity.presentation.notificationsettings

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel

interface NotificationSettingsViewModel :
    ScreenViewModel<NotificationSettingsArguments, NotificationSettingsIntent.OnItemClicked, NotificationSettingsViewState, Any>

data object NotificationSettingsArguments : Arguments

/** No settings are shown until the permission state is read on active. */
object NotificationSettingsModelStateFactory : ModelStateFactory {
    /**
     * sentToSettings starts as false.
     */
    override fun initialModelState(): ModelState = NotificationSettingsModelState(
        commonState = CommonState(),
        notificationSettings = emptyList(),
        sentToSettings = false,
    )
}

class NotificationSettingsViewModelAndroid(viewModel: NotificationSettingsViewModel) :
    MviViewModelWrapper<NotificationSettingsArguments, NotificationSettingsIntent.OnItemClicked, NotificationSettingsViewState, Any>(viewModel)
