/*
 * Router for the force update flow, passing every collaborator unchanged to BaseNavigationRouter.
 * A ForceUpdateStartEvent pushes the force update screen full-screen, carrying the event's
 * ForceUpdate. Events from that screen then branch. Confirming opens the app market system screen,
 * logged under the Splash screen name. Skipping pops every screen with an empty result. Child
 * results and further force update requests cause no navigation here.
 */
package com.caltano.platform.feature.forceupdate.presentation.navigation

import com.caltano.platform.feature.core.forceudpate.model.ForceUpdate
import com.caltano.platform.feature.forceudpate.presentation.navigation.ForceUpdateStartEvent
import com.caltano.platform.feature.forceupdate.presentation.ForceUpdateExternalEvent
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.EmptyNavigationResult
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.framework.ui.navigation.NavigationType
import com.caltano.platform.framework.ui.navigation.SystemScreenType
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher

class ForceUpdateNavigationRouter(
    coroutineDispatcher: CoroutineDispatcher,
    navigationContextSwitcher: DefaultNavigationContextSwitcher,
    tordaTecNavigationRouter: DefaultTordaTecNavigationRouter,
    screenNavigationTracker: ScreenNavigationTrackerImpl,
    navigationRouterResult: NavigationRouterResult,
) : BaseNavigationRouter(
    coroutineDispatcher = coroutineDispatcher,
    navigationContextSwitcher = navigationContextSwitcher,
    tordaTecNavigationRouter = tordaTecNavigationRouter,
    screenNavigationTracker = screenNavigationTracker,
    navigationResult = navigationRouterResult,
) {
    override fun processStartEvent(externalEvent: ExternalEvent) {
        // Only ForceUpdateStartEvent has a branch; any other start event passes through without
        // pushing a screen.
        when (externalEvent) {
            is ForceUpdateStartEvent -> {
                // The pushed screen takes the ForceUpdate from the incoming event, not the
                // template held by the context handler.
                pushScreen(
                    ForceUpdateScreen.ForceUpdate(externalEvent.forceUpdate),
                    NavigationType.FULL_SCREEN
                )
            }
        }
    }
    override fun processChildNavigationResult(result: NavigationRouterResult) {
        // No child routers report results here.
    }

    /**
     * Empty override: a force update request arriving at this router causes no further navigation.
     */
    override fun handleForceUpdateScreen(forceUpdate: ForceUpdate) {
        // Already on the force update flow; nothing to do.
    }
    override fun processExternalEvent(externalEvent: ExternalEvent) {
        // DidConfirm leaves the current stack in place while the market screen opens. DidSkip
        // clears the whole stack with EmptyNavigationResult. Any other event is ignored.
        when(externalEvent) {
            is ForceUpdateExternalEvent.DidConfirm -> handleSystemScreen(
                    type = SystemScreenType.AppMarket,
                    screenName = ScreenName.Splash
                )
            is ForceUpdateExternalEvent.DidSkip -> popAll(result = EmptyNavigationResult)
        }
    }
}
