/*
 * Runs the sign-up flow with a single entry step: every start event pushes the phone sign-up
 * screen, whatever the event contains. External events and child router results are ignored.
 * Unlike the delete-account router, the result reported by the base class is supplied by the
 * caller rather than fixed.
 */
package com.caltano.platform.feature.identity.presentation.navigation

import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher

/**
 * navigationResult is passed unchanged to BaseNavigationRouter.
 */
public class SignUpNavigationRouter(
    coroutineDispatcher: CoroutineDispatcher,
    navigationContextSwitcher: DefaultNavigationContextSwitcher,
    tordaTecNavigationRouter: DefaultTordaTecNavigationRouter,
    screenNavigationTracker: ScreenNavigationTrackerImpl,
    navigationResult: NavigationRouterResult
) : BaseNavigationRouter(
    navigationContextSwitcher = navigationContextSwitcher,
    tordaTecNavigationRouter = tordaTecNavigationRouter,
    coroutineDispatcher = coroutineDispatcher,
    screenNavigationTracker = screenNavigationTracker,
    navigationResult = navigationResult
) {
    override fun processExternalEvent(externalEvent: ExternalEvent) {
        // Not Needed
    }

    /**
     * The externalEvent argument is never read, so every start event lands on the same screen.
     */
    override fun processStartEvent(externalEvent: ExternalEvent) {
        pushScreen(SignUpScreen.SignUpWithPhone)
    }

    override fun processChildNavigationResult(result: NavigationRouterResult) {
        // Not Needed
    }
}
