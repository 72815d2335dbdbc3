/*
 * Routes the deals home flow by turning events into full-screen pushes, hand-offs to the ads,
 * challenges or store locator features, or the restricted deals start event. It does the last only
 * after a child flow reports a successful age verification. Stack and context handling come from
 * BaseNavigationRouter, which receives every constructor argument unchanged.
 */
package com.caltano.platform.feature.deals.presentation.navigation

import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.feature.deals.presentation.home.DealsHomeExternalEvent
import com.caltano.platform.feature.deals.ui.navigation.DealsStart
import com.caltano.platform.feature.loyalty.challenges.ChallengesNavigationStartEvent
import com.caltano.platform.feature.presentation.age_verification.navigation.AgeVerificationNavigationResult
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.framework.ui.navigation.NavigationType
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.ui.priretix.presentation.api.navigation.PrireTixStartEvent

import kotlinx.coroutines.CoroutineDispatcher

/** What the deals home flow reports when it ends. */
sealed class DealsHomeNavigationResult : NavigationRouterResult {
    data object Dismissed : DealsHomeNavigationResult()
}

class HomeDealsNavigationRouter(
    dispatchersProvider: CoroutineDispatcher,
    navigationContextSwitcher: DefaultNavigationContextSwitcher,
    navigationLinkRouter: DefaultTordaTecNavigationRouter,
    screenNavigationTracker: ScreenNavigationTrackerImpl,
    navigationRouterResultCallback: NavigationRouterResult,
) : BaseNavigationRouter(
    dispatchersProvider,
    navigationContextSwitcher,
    navigationLinkRouter,
    screenNavigationTracker,
    navigationRouterResultCallback,
) {

    /**
     * The home start pushes the deals home screen. A deal selection reuses processExternalEvent,
     * so its details screen gets the same arguments as a selection made inside the flow. Any other
     * start event matches no branch and does nothing.
     */
    override fun processStartEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is DealsStart.StartDealsHome -> pushScreen(HomeDealsScreen.DealsHome, NavigationType.FULL_SCREEN)
            is DealsHomeExternalEvent.OnDealSelected -> processExternalEvent(externalEvent)
        }
    }

    /**
     * Only a deal selection pushes a screen here. Ad and challenge taps are rewritten as other
     * features' events and passed to handleExternalEvent, and unmatched events are ignored.
     */
    override fun processExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is DealsHomeExternalEvent.OnDealSelected -> pushScreen(
                HomeDealsScreen.DealDetailsHome(externalEvent.dealId, externalEvent.upcs),
                NavigationType.FULL_SCREEN,
            )
            is DealsHomeExternalEvent.DidSelectAd -> handleExternalEvent(
                AdsExternalEvent.DidSelectAd(externalEvent.adActionName, externalEvent.adActionTarget, externalEvent.adActionType))
            is DealsHomeExternalEvent.DidSelectChallenges -> {
                handleExternalEvent(ChallengesNavigationStartEvent.StartList)
            }
            is DealsHomeExternalEvent.DidPressGotoStoreLocator -> {
                // The store locator is reached by handing control to another navigation context
                // through changeContext, not by pushing onto this router's stack.
                changeContext(PrireTixStartEvent.StartPrireTix(), false)
            }
        }
    }

    /**
     * Only a successful age verification from a child flow is acted on: it raises the restricted
     * deals start event, carrying the shouldShowSuccess flag. Every other result is ignored.
     */
    override fun processChildNavigationResult(result: NavigationRouterResult) {
        when (result) {
            is AgeVerificationNavigationResult.Success -> { handleExternalEvent(RestrictedDealsStart(result.shouldShowSuccess)) }
            else -> {}
        }
    }
}
