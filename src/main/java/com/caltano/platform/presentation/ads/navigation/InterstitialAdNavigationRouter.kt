/*
 * Drives the interstitial ad flow: a StartInterstitialAd start event pushes the interstitial
 * screen full screen, and the ad's outcome decides what follows. Selecting the ad pops the
 * interstitial and re-sends the selection as the Ads feature's DidSelectAd, for which this router
 * registers adsNavigationRouterProvider at construction. Completing the ad clears the stack and
 * changes context to authorizedFlowStartEvent. EmptyNavigationResult serves both as the base
 * result and as the result passed to these pops.
 */
package com.caltano.platform.presentation.ads.navigation

import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.EmptyNavigationResult
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.framework.ui.navigation.NavigationType
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.presentation.ads.InterstitialAdExternalEvent
import app.ads.di.InterstitialAdNavigationRouterProvider
import kotlinx.coroutines.CoroutineDispatcher

internal class InterstitialAdNavigationRouter(
    coroutineDispatcher: CoroutineDispatcher,
    navigationContextSwitcher: DefaultNavigationContextSwitcher,
    tordaTecNavigationRouter: DefaultTordaTecNavigationRouter,
    screenNavigationTracker: ScreenNavigationTrackerImpl,
    adsNavigationRouterProvider: InterstitialAdNavigationRouterProvider,
    private val authorizedFlowStartEvent: ExternalEvent,
) : BaseNavigationRouter(
    coroutineDispatcher,
    navigationContextSwitcher,
    tordaTecNavigationRouter,
    screenNavigationTracker,
    EmptyNavigationResult,
) {
    init {
        // Registering in init puts the handler in place during construction, before the
        // DidSelectAd re-send in processExternalEvent can run.
        registerNavigationHandler(AdsExternalEvent.DidSelectAd::class, adsNavigationRouterProvider)
    }

    override fun processStartEvent(externalEvent: ExternalEvent) {
        // Other start events match no branch, so nothing is pushed for them.
        when (externalEvent) {
            is InterstitialAdNavigationStartEvent.StartInterstitialAd -> {
                val navigationType = NavigationType.FULL_SCREEN
                pushScreen(
                    InterstitialAdScreen.InterstitialAd,
                    navigationType,
                )
            }
        }
    }

    override fun processExternalEvent(externalEvent: ExternalEvent) {
        // The with block makes EmptyNavigationResult the receiver, so this in both branches below
        // is that object, not the router.
        with(EmptyNavigationResult) {
            when (externalEvent) {
                is InterstitialAdExternalEvent.DidSelectAd -> {
                    // The interstitial is popped first. The selection is then re-sent as the Ads
                    // feature's DidSelectAd.
                    popLastScreen(this)
                    handleExternalEvent(
                        AdsExternalEvent.DidSelectAd(
                            adActionName = externalEvent.adActionName,
                            adActionTarget = externalEvent.adActionTarget,
                            adActionType = externalEvent.adActionType,
                        )
                    )
                }
                is InterstitialAdExternalEvent.DidCompleteAd -> {
                    // Completing the ad clears this router's screens and switches to the context
                    // started by authorizedFlowStartEvent.
                    popAllAndChangeContext(
                        navigationResult = this,
                        startEvent = authorizedFlowStartEvent,
                    )
                }
            }
        }
    }

    /**
     * Results reported by child routers are ignored.
     */
    override fun processChildNavigationResult(result: NavigationRouterResult) = Unit
}
