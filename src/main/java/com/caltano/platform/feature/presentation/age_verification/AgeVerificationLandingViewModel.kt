/*
 * Declares the contract for the age verification landing screen. It is a ScreenViewModel with
 * untyped (Any) arguments, five intents and three outgoing events. Its Android wrapper passes an
 * implementation to MviViewModelWrapper. The screen's state is AgeVerificationLandingModelState.
 */
package com.caltano.platform.feature.presentation.age_verification

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel

interface AgeVerificationLandingViewModel : ScreenViewModel<
    Any,
    AgeVerificationLandingIntent,
    AgeVerificationLandingViewState,
    AgeVerificationLandingExternalEvents,
    >

/**
 * Each intent is a data object without payload, so every tap is recognised by its type.
 */
sealed interface AgeVerificationLandingIntent {
    data object EnterInfoClicked : AgeVerificationLandingIntent

    data object SkipClicked : AgeVerificationLandingIntent

    data object MoreInfoClicked : AgeVerificationLandingIntent

    data object OnHelpCarouselSkipClicked : AgeVerificationLandingIntent

    data object OnNotNowClicked : AgeVerificationLandingIntent
}

/**
 * Where the landing screen sends the shopper: the details form, sign-in (no account), or away.
 */
sealed class AgeVerificationLandingExternalEvents : ExternalEvent {
    data object DidClickEnterInfo : AgeVerificationLandingExternalEvents()

    data object LoginRequired : AgeVerificationLandingExternalEvents()

    data object DidClickNotNow : AgeVerificationLandingExternalEvents()
}

/**
 * Uses the same four type arguments as AgeVerificationLandingViewModel.
 */
class AndroidAgeVerificationLandingViewModel(viewModel: AgeVerificationLandingViewModel) :
    MviViewModelWrapper<Any, AgeVerificationLandingIntent, AgeVerificationLandingViewState, AgeVerificationLandingExternalEvents>(viewModel)
