package com.caltano.platform.feature.identity.presentation.pushnotificationprompt

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

/**
 * Represents the model state of the push notification prompt.
 */
internal data class PushNotificationPromptModelState(
    override val commonState: CommonState,
    /** The state of opt-in request. */
    val optInRequestStatus: OptInRequestStatus,
    /** Whether the user has granted permission to show push notifications. */
    val permissionGranted: Boolean,
) : StateCommon {
    override fun copyCommon(commonState: CommonState): Any = this.copy(commonState = commonState)
}
