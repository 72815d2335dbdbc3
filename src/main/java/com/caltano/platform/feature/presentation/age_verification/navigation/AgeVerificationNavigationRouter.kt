/*
 * Runs the age verification navigation flow. A start event first fetches the stored verification
 * result and either ends the flow at once or opens the landing screen. Later screen events become
 * full-screen pushes, or pops that carry a Success, Failure or Dismissed result. Dismissed is the
 * result given to the base router at construction. Login-required events from landing go to the
 * sign-up router provider instead, and results from child routers are ignored.
 */
package com.caltano.platform.feature.presentation.age_verification.navigation

import app.di.modules.SignUpNavigationRouterProvider
import com.caltano.platform.feature.core.ageverification.DefaultAgeVerificationInteractor
import com.caltano.platform.feature.core.ageverification.models.AgeVerifiedResult
import com.caltano.platform.feature.presentation.age_verification.AgeVerificationDetailsExternalEvents
import com.caltano.platform.feature.presentation.age_verification.AgeVerificationErrorExternalEvents
import com.caltano.platform.feature.presentation.age_verification.AgeVerificationLandingExternalEvents
import com.caltano.platform.feature.presentation.age_verification.AgeVerificationOTPExternalEvents
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.framework.ui.navigation.NavigationType
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * [BaseNavigationRouter] for Age Verification Features.
 *
 * @see BaseNavigationRouter
 * @see AgeVerificationNavigationResult
 */
class AgeVerificationNavigationRouter(
    private val ageVerificationInteractor: DefaultAgeVerificationInteractor,
    navigationContextSwitcher: DefaultNavigationContextSwitcher,
    tordaTecNavigationRouter: DefaultTordaTecNavigationRouter,
    signUpNavigationRouterProvider: SignUpNavigationRouterProvider,
    screenNavigationTracker: ScreenNavigationTrackerImpl,
    coroutineDispatcher: CoroutineDispatcher,
) : BaseNavigationRouter(
    coroutineDispatcher = coroutineDispatcher,
    navigationContextSwitcher = navigationContextSwitcher,
    tordaTecNavigationRouter = tordaTecNavigationRouter,
    screenNavigationTracker = screenNavigationTracker,
    navigationResult = AgeVerificationNavigationResult.Dismissed,
) {

    /**
     * Login-required events from the landing screen go to the sign-up router provider, so
     * processExternalEvent does not handle them.
     */
    init {
        registerNavigationHandler(
            AgeVerificationLandingExternalEvents.LoginRequired::class,
            signUpNavigationRouterProvider
        )
    }

    /**
     * Maps each screen event to one navigation step: landing leads to details, details leads to an
     * error screen, a failure or a success, OTP leads to a success, and the error screen can only
     * end the flow as a failure.
     */
    override fun processExternalEvent(externalEvent: ExternalEvent) {
        // Events that match no branch cause no navigation here.
        when (externalEvent) {
            is AgeVerificationLandingExternalEvents.DidClickEnterInfo -> {
                // Choosing to enter information on landing opens the details screen full screen.
                pushScreen(
                    screen = AgeVerificationScreen.Details,
                    NavigationType.FULL_SCREEN,
                )
            }

            is AgeVerificationDetailsExternalEvents.ErrorRetryExceeded -> {
                // Once details reports too many failed attempts, the error screen is pushed. Its
                // acknowledge event then ends the flow through the Failure branch below.
                pushScreen(
                    screen = AgeVerificationScreen.Error(
                        errorMessage = "TODO: pass res ID here?",
                        screenName = ScreenName.Unknown
                    ),
                    NavigationType.FULL_SCREEN,
                )
            }

            is AgeVerificationDetailsExternalEvents.Under21Error,
            is AgeVerificationErrorExternalEvents.SelectedAcknowledge,
            -> {
                // An under-21 result and acknowledging the error screen both pop every screen and
                // report the same Failure, which carries no detail about the cause.
                popAll(AgeVerificationNavigationResult.Failure)
            }

            is com.caltano.platform.feature.presentation.age_verification.AgeVerificationDetailsExternalEvents.AgeVerificationSuccess,
            is AgeVerificationOTPExternalEvents.AgeVerificationSuccess,
            -> {
                // Success after the user went through the screens. shouldShowSuccess = true
                // separates this from a result found before any screen was shown.
                popAll(AgeVerificationNavigationResult.Success(shouldShowSuccess = true))
            }

            is AgeVerificationLandingExternalEvents.DidClickNotNow -> {
                // Not now removes only the top screen with a Dismissed result, unlike the other
                // exits, which pop everything.
                popLastScreen(result = AgeVerificationNavigationResult.Dismissed)
            }
        }
    }

    /**
     * The incoming event is not read. Each start triggers the same fetch, and no screen is pushed
     * until it completes.
     */
    override fun processStartEvent(externalEvent: ExternalEvent) {
        coroutineScope.launch {
            // The fetch outcome decides the first step: AccessGranted and AccessForbidden both
            // close the flow without showing a screen, and only an error opens landing.
            ageVerificationInteractor.ageVerifiedResultStore.fetch(Unit, false)
                .doOnSuccess { response ->
                    when (response) {
                        is AgeVerifiedResult.AccessGranted -> {
                            // Already verified, so the flow completes as a success with
                            // shouldShowSuccess = false.
                            popAll(AgeVerificationNavigationResult.Success(shouldShowSuccess = false))
                        }

                        is AgeVerifiedResult.AccessForbidden -> {
                            // Forbidden access ends the flow as Dismissed rather than Failure, and
                            // the user sees no screen.
                            popAll(AgeVerificationNavigationResult.Dismissed)
                        }
                    }
                }
                .doOnError {
                    // if any error, show landing screen
                    pushScreen(
                        screen = AgeVerificationScreen.Landing,
                        NavigationType.FULL_SCREEN,
                    )
                }
        }
    }

    /**
     * Results returned from child routers are discarded.
     */
    override fun processChildNavigationResult(result: NavigationRouterResult) = Unit
}
