/*
 * Holds the complete shopper account screen's model state: the attribute inputs, sign up progress,
 * enablement and error, date picker visibility, anonymous setup, skip failure reason and a toast
 * alert.
 */
package com.caltano.platform.feature.identity.presentation.completeshopperaccount

import com.caltano.platform.domain.auth.UnauthenticatedReason
import com.caltano.platform.domain.auth.model.ShopperAttributeInput
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon
import com.caltano.platform.ui.componentCore.InContentAlertViewState

internal data class CompleteShopperAccountModelState(
    override val commonState: CommonState,
    internal val inputs: List<ShopperAttributeInput>,
    internal val isSigningUp: Boolean,
    internal val signUpEnabled: Boolean,
    internal val signUpError: CompleteShopperAccountSignUpError.Generic?,
    internal val showDatePicker: Boolean,
    internal val skipFailedWithUnauthenticatedReason: UnauthenticatedReason?,
    internal val isSettingUpAnonymous: Boolean,
    internal val toastAlertViewState: InContentAlertViewState?
) : StateCommon {
    /**
     * Lets shared framework code replace the common state through copy while every screen-specific
     * field keeps its value.
     */
    override fun copyCommon(commonState: CommonState) = copy(commonState = commonState)
}
