/*
 * Drives the age verification landing screen. Most intents either flip the help carousel flag in
 * model state or emit an external event that the host screen uses for navigation. mapViewState
 * copies that flag, along with the common state, into the view state. Entering info first asks the
 * shopper account interactor for an account: success leads on to the details form event, and
 * failure leads to a login-required event.
 */
package com.caltano.platform.feature.presentation.age_verification

import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonExternalEvent
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import kotlinx.coroutines.CoroutineDispatcher

class DefaultAgeVerificationLandingViewModel(
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val viewModelDependencies: ViewModelDependencies,
    singleThreadDispatcher: CoroutineDispatcher,
) : BaseSwiftlyMviModel<
        AgeVerificationLandingModelState,
        Any,
        AgeVerificationLandingIntent,
        AgeVerificationLandingViewState,
        AgeVerificationLandingExternalEvents,
        >(
    singleThreadDispatcher,
    AgeVerificationLandingModelStateFactory,
    viewModelDependencies,
), AgeVerificationLandingViewModel {

    override fun mapViewState(currentState: AgeVerificationLandingModelState): AgeVerificationLandingViewState {
        val commonState = mapCommonState(currentState, viewModelDependencies.stringProvider)
        return AgeVerificationLandingViewState(
            commonViewState = commonState,
            showHelpCarousel = currentState.showHelpCarousel,
        )
    }

    override suspend fun handleIntent(
        state: AgeVerificationLandingModelState,
        intent: AgeVerificationLandingIntent,
    ) {
        when (intent) {
            AgeVerificationLandingIntent.EnterInfoClicked -> {
                // The account lookup only checks whether the shopper is signed in; the returned
                // account value itself is not used.
                shopperAccountInteractor.getShopperAccount()
                    .doOnSuccess {
                        handleExternalEvent(AgeVerificationLandingExternalEvents.DidClickEnterInfo)
                    }
                    .doOnError {
                        handleExternalEvent(AgeVerificationLandingExternalEvents.LoginRequired)
                    }
            }
            AgeVerificationLandingIntent.SkipClicked -> {
                // Skip reuses the shared back-press event instead of a landing-specific one.
                handleExternalEvent(CommonExternalEvent.DidPressBack())
            }
            AgeVerificationLandingIntent.MoreInfoClicked -> {
                // Only the carousel visibility changes; the view picks it up through mapViewState.
                updateState { copy(showHelpCarousel = true) }
            }
            AgeVerificationLandingIntent.OnHelpCarouselSkipClicked -> {
                updateState { copy(showHelpCarousel = false) }
            }
            AgeVerificationLandingIntent.OnNotNowClicked -> {
                // Unlike skip, which reuses the back event, not now emits its own landing event.
                handleExternalEvent(AgeVerificationLandingExternalEvents.DidClickNotNow)
            }
        }
    }
}
