/*
 * Routes the Ads feature's DidSelectAd events by the ad's action type: deep links go to
 * tordaTecNavigationRouter, URLs go to handleExternalUrl, and ads without an action are ignored.
 * Start events take the same path as later events, and results from child routers are dropped.
 */
package com.caltano.platform.presentation.ads.navigation

import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.ui.componentCore.AdActionType
import com.caltano.platform.util.logger
import kotlinx.coroutines.CoroutineDispatcher

internal class AdsNavigationRouter(
    coroutineDispatcher: CoroutineDispatcher,
    navigationContextSwitcher: DefaultNavigationContextSwitcher,
    tordaTecNavigationRouter: DefaultTordaTecNavigationRouter,
    screenNavigationTracker: ScreenNavigationTrackerImpl,
    emptyNavigationResult: NavigationRouterResult,
) : BaseNavigationRouter(
    coroutineDispatcher,
    navigationContextSwitcher,
    tordaTecNavigationRouter,
    screenNavigationTracker,
    emptyNavigationResult,
) {
    /**
     * Delegating means a DidSelectAd given as the start event is routed at once, with no screen
     * pushed first.
     */
    override fun processStartEvent(externalEvent: ExternalEvent) {
        processExternalEvent(externalEvent)
    }

    override fun processExternalEvent(externalEvent: ExternalEvent) {
        // Events other than DidSelectAd match no branch and are ignored.
        when (externalEvent) {
            is AdsExternalEvent.DidSelectAd -> when (externalEvent.adActionType) {
                AdActionType.NavigateDeep -> {
                    // With no screens of its own on the stack, this router reports
                    // navigationResult as finished before handing the deep link on.
                    if (screenStack.isEmpty()) {
                        onFinishNavigation(navigationResult)
                    }
                    // A false return means no handler took the link; it is only logged, with no
                    // fallback navigation.
                    if (!tordaTecNavigationRouter.navigate(externalEvent.adActionTarget)) {
                        logger.i("No routing link handler found for ${externalEvent.adActionTarget}")
                    }
                }

                AdActionType.NavigateUrl -> {
                    handleExternalUrl(externalEvent.adActionTarget, ScreenName.ExternalUrlEvent)
                }

                // An ad without an action needs no navigation here.
                AdActionType.None -> Unit
            }
        }
    }

    override fun processChildNavigationResult(result: NavigationRouterResult) = Unit
}
