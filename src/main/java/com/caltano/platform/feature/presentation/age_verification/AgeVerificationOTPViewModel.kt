/*
 * Declares the contract for the age verification code screen. Unlike the other age screens, it
 * types its arguments as AgeVerificationOTPArguments, an object that carries nothing. It takes
 * four intents without payload and ends with success or under 21. Its Android wrapper hands an
 * implementation to MviViewModelWrapper.
 */
package com.caltano.platform.feature.presentation.age_verification

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel

interface AgeVerificationOTPViewModel : ScreenViewModel<
    AgeVerificationOTPArguments,
    AgeVerificationOTPIntent,
    AgeVerificationOTPViewState,
    AgeVerificationOTPExternalEvents,
    >

class AndroidAgeVerificationOTPViewModel(viewModel: AgeVerificationOTPViewModel) :
    MviViewModelWrapper<AgeVerificationOTPArguments, AgeVerificationOTPIntent, AgeVerificationOTPViewState, AgeVerificationOTPExternalEvents>(viewModel)

/**
 * The code screen takes no arguments.
 */
data object AgeVerificationOTPArguments : Arguments

sealed interface AgeVerificationOTPIntent {
    data object OnVerifyPressed : AgeVerificationOTPIntent

    data object OnRetryPressed : AgeVerificationOTPIntent

    data object OnResendCodePressed : AgeVerificationOTPIntent

    data object OnErrorToastShown : AgeVerificationOTPIntent
}

/**
 * Has no retry-exceeded case, unlike the details screen's ending events.
 */
sealed class AgeVerificationOTPExternalEvents : ExternalEvent {
    data object AgeVerificationSuccess : AgeVerificationOTPExternalEvents()

    data object Under21Error : AgeVerificationOTPExternalEvents()
}
