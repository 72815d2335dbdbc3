/*
 * Declares the push-notification prompt screen's contract: its view model and wrapper, a start
 * with no arguments, two user intents and two events it reports outward. OptInRequestStatus tracks
 * the request that turns push on in the shopper account. The factory builds the first model state
 * with that request not sent and permission not granted.
 */
package com.caltano.platform.feature.identity.presentation.pushnotificationprompt

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel

internal interface PushNotificationPromptViewModel : ScreenViewModel<
    PushNotificationPromptArguments,
    PushNotificationPromptIntent,
    PushNotificationPromptViewState,
    PushNotificationPromptExternalEvent,
    >

/**
 * Passes the platform-neutral view model straight to MviViewModelWrapper, with the same four type
 * parameters.
 */
internal class AndroidPushNotificationPromptViewModel(viewModel: PushNotificationPromptViewModel) : MviViewModelWrapper<
    PushNotificationPromptArguments,
    PushNotificationPromptIntent,
    PushNotificationPromptViewState,
    PushNotificationPromptExternalEvent,
    >(viewModel)

data object PushNotificationPromptArguments : Arguments

sealed class PushNotificationPromptIntent : Intent {
    data object OnPermissionEnabled : PushNotificationPromptIntent()

    data object OnNotNowClicked : PushNotificationPromptIntent()
}

sealed class PushNotificationPromptExternalEvent : ExternalEvent {
    data object DidClickEnableNotifications : PushNotificationPromptExternalEvent()

    data object DidClickNotNow : PushNotificationPromptExternalEvent()
}

/**
 * Where the request that turns push notifications on in the shopper account stands.
 */
sealed class OptInRequestStatus {
    /**
     * The starting status, set by the factory below before any request goes out.
     */
    data object NotSent : OptInRequestStatus()

    data object Sending : OptInRequestStatus()

    data object Successful : OptInRequestStatus()

    data object Failed : OptInRequestStatus()
}

internal object PushNotificationPromptModelStateFactory : ModelStateFactory {
    /**
     * Builds a new CommonState on each call, so no two screens start from the same state object.
     */
    override fun initialModelState(): ModelState = PushNotificationPromptModelState(
        commonState = CommonState(),
        optInRequestStatus = OptInRequestStatus.NotSent,
        permissionGranted = false,
    )
}
