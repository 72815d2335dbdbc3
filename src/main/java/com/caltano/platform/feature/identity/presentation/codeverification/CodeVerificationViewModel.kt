/*
 * Declares the code verification view model contract, its Android wrapper, and the events it sends
 * out once a code is checked.
 */
package com.caltano.platform.feature.identity.presentation.codeverification

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel

interface CodeVerificationViewModel :
    ScreenViewModel<CodeVerificationArguments, CodeVerificationIntent, CodeVerificationViewState, CodeVerificationExternalEvent>

class AndroidCodeVerificationViewModel(viewModel: CodeVerificationViewModel) :
    MviViewModelWrapper<CodeVerificationArguments, CodeVerificationIntent, CodeVerificationViewState, CodeVerificationExternalEvent>(viewModel)

sealed class CodeVerificationExternalEvent : ExternalEvent {
    /**
     * onVerifyPressed sends false here when the account still needs registering, and true when no
     * further action is needed.
     */
    data class DidSucceed(val isShopperAccountCompleted: Boolean) : CodeVerificationExternalEvent()

    data object DidVerifiedCode : CodeVerificationExternalEvent()

    /**
     * Sent by onVerifyPressed when the account action is Login.
     */
    data object DidSuccessWithExistingTenantAccount : CodeVerificationExternalEvent()

    data object DidSkip : CodeVerificationExternalEvent()

    data object DIdRequiredLinkLoyaltyId : CodeVerificationExternalEvent()

    data object DIdRequiredStoreSelection : CodeVerificationExternalEvent()
}
