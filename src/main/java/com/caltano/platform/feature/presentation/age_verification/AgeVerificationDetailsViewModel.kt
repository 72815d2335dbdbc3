/*
 * Declares the contract for the age verification details screen. It is a ScreenViewModel with
 * untyped (Any) arguments, five intents and three ending events.
 * AndroidAgeVerificationDetailsViewModel passes an implementation of that contract to
 * MviViewModelWrapper, so the screen's behaviour comes from whichever class implements the
 * interface.
 */
package com.caltano.platform.feature.presentation.age_verification

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel

interface AgeVerificationDetailsViewModel : ScreenViewModel<
    Any,
    AgeVerificationDetailsIntent,
    AgeVerificationDetailsViewState,
    AgeVerificationDetailsExternalEvents,
    >

/**
 * Hands the given model to MviViewModelWrapper with the same four type arguments the interface
 * declares.
 */
class AndroidAgeVerificationDetailsViewModel(viewModel: AgeVerificationDetailsViewModel) :
    MviViewModelWrapper<Any, AgeVerificationDetailsIntent, AgeVerificationDetailsViewState, AgeVerificationDetailsExternalEvents>(viewModel)

/**
 * Every intent is a data object without payload, so handlers tell them apart by type alone.
 */
sealed interface AgeVerificationDetailsIntent {
    data object SubmitClicked : AgeVerificationDetailsIntent

    data object OnErrorToastShown : AgeVerificationDetailsIntent

    data object ShowHelpClicked : AgeVerificationDetailsIntent

    data object DismissHelpClicked : AgeVerificationDetailsIntent

    data object InitialFormDataLoaded : AgeVerificationDetailsIntent
}

/**
 * How the details form ends: verified (21 or over), under 21, or too many failed tries.
 */
sealed class AgeVerificationDetailsExternalEvents : ExternalEvent {
    data object AgeVerificationSuccess : AgeVerificationDetailsExternalEvents()

    data object Under21Error : AgeVerificationDetailsExternalEvents()

    data object ErrorRetryExceeded : AgeVerificationDetailsExternalEvents()
}
