/*
 * Drives the restricted deals flow, entered through RestrictedDealsStart, which the home router
 * raises after a successful age verification. The start event pushes the list screen, deal
 * selections push their details, and ad taps are forwarded to the ads feature. Results from child
 * flows are discarded.
 */
package com.caltano.platform.feature.deals.presentation.navigation

import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.feature.deals.presentation.restricted.DealsHomeRestrictedExternalEvent
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.EmptyNavigationResult
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.framework.ui.navigation.NavigationType
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter

import kotlinx.coroutines.CoroutineDispatcher

class RestrictedDealsNavigationRouter(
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
     * The start event's flag is handed to the list screen, so the verification success state is
     * shown only when the home router asked for it. Any other start event pushes nothing.
     */
    override fun processStartEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is RestrictedDealsStart -> pushScreen(RestrictedDealsScreen.DealsList(externalEvent.shouldShowEAIVSuccess), NavigationType.FULL_SCREEN)
        }
    }

    /**
     * Handles the same two actions as the home router, but with the restricted event types and
     * screens. Challenge and store locator events have no branch here, so they are dropped.
     */
    override fun processExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is DealsHomeRestrictedExternalEvent.OnDealSelected -> pushScreen(
                RestrictedDealsScreen.DealDetails(externalEvent.dealId, externalEvent.upcs),
                NavigationType.FULL_SCREEN,
            )
            is DealsHomeRestrictedExternalEvent.DidSelectAd -> handleExternalEvent(
                AdsExternalEvent.DidSelectAd(externalEvent.adActionName, externalEvent.adActionTarget, externalEvent.adActionType))

        }
    }

    /**
     * No child flow result affects this flow, so each one is discarded.
     */
    override fun processChildNavigationResult(result: NavigationRouterResult) = Unit
}
