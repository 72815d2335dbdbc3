/*
 * Holds the phone sign-in screen's state and turns SSO outcomes into external events. The nested
 * model state combines the shared MVI common state with the phone input, its validity, progress
 * flags and the last errors. A failed SSO attempt is logged to telemetry and, depending on
 * configuration, dispatches a back event. The default-SSO path dispatches a magic-link sign-in
 * request.
 */
package com.caltano.platform.feature.identity.presentation.signinwithphone

import com.caltano.platform.domain.auth.PhoneAuthInteractor.SendCodeToPhoneError
import com.caltano.platform.domain.auth.UnauthenticatedReason
import com.caltano.platform.framework.config.UseAsDefaultSso
import com.caltano.platform.framework.log.AuthFail
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

internal class DefaultSignInWithPhoneViewModel(input: SignInWithPhoneViewModelInput) : SignInWithPhoneViewModel, ContextAwareViewModel<SignInWithPhoneLayoutState, SignInWithPhoneExternalEvent, SignInWithPhoneModelState, SignInWithPhoneArguments>(input) {
    data class SignInWithPhoneModelState(
        override val commonState: CommonState,
        val phone: String,
        val isValidPhone: Boolean,
        val isVerifyingPhone: Boolean,
        val skipFailedWithUnauthenticatedReason: UnauthenticatedReason?,
        val sendCodeToPhoneError: SendCodeToPhoneError?,
        val isSettingUpAnonymous: Boolean,
        val requestedAction: SignInWithPhoneArguments.UserAction?,
        val shouldHideUIAndShowLoading: Boolean,
        val isStartedFromWithinApp: Boolean,
    ) : StateCommon<SignInWithPhoneModelState> {
        /**
         * Replaces only the shared common state and keeps every screen field as it is, so generic
         * framework code can update it without knowing this type.
         */
        override fun copyCommon(commonState: CommonState): SignInWithPhoneModelState = copy(commonState = commonState)
    }

    private suspend fun handleSignInException(exception: Exception) {
        // A null exception message comes out as the text null through the string template.
        val msg = "SSO Auth Fail: ${exception.message}"
        viewModelDependencies.telemetryLogger.logEvent(AuthFail(msg, "authTypeSSO"))
        // Leave the screen only when SSO is configured as the default sign-in path
        if (viewModelDependencies.appConfigurationProvider.authenticationConfiguration.ssoConfiguration.useAsDefaultSso != UseAsDefaultSso.None) {
            launchActive { handleExternalEvent(SignInWithPhoneExternalEvent.DidPressBack) }
        }
    }

    private fun handleDefaultSso() {
        // The magic-link request is dispatched in a coroutine and is not handled on the caller's
        // stack.
        launchActive { handleExternalEvent(SignInWithPhoneExternalEvent.DidRequestMagicLinkSignIn) }
    }
}
