/*
 * Drives screen navigation for the LordaRel flow. processStartEvent stores whether finishing
 * should switch context and pushes the first screen; processExternalEvent then reacts to success,
 * skip and forgot-password events. Success and skip share one exit: with the flag set, every
 * screen is popped and control moves to the context started by authorizedFlowStartEvent; otherwise
 * screens are popped with an empty result and the current context stays. The exit reads whatever
 * the last start event wrote, so the start event must run before any finishing event.
 */
package com.caltano.platform.feature.identity.presentation.lordarel.navigation

import com.caltano.platform.feature.identity.presentation.lordarel.LordaRelExternalEvent
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.EmptyNavigationResult
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.framework.ui.navigation.NavigationType
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher

class LordaRelNavigationRouter(
    screenNavigationTracker: ScreenNavigationTrackerImpl,
    private val authorizedFlowStartEvent: ExternalEvent,
    navigationContextSwitcher: DefaultNavigationContextSwitcher,
    tordaTecNavigationRouter: DefaultTordaTecNavigationRouter,
    coroutineDispatcher: CoroutineDispatcher,
) : BaseNavigationRouter(
    coroutineDispatcher = coroutineDispatcher,
    navigationContextSwitcher = navigationContextSwitcher,
    screenNavigationTracker = screenNavigationTracker,
    navigationResult = EmptyNavigationResult,
    tordaTecNavigationRouter = tordaTecNavigationRouter,
) {

    /**
     * Defaults to true and is overwritten by every LordaRelStartEvent before the first screen
     * is pushed.
     */
    private var changeContextOnPop = true

    override fun processExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is LordaRelExternalEvent.DidSucceed -> {
                // DidSucceed and DidSkip end the flow in the same way, so a change to one branch
                // should be mirrored in the other or the two exits will differ.
                if (changeContextOnPop) {
                    popAllAndChangeContext(
                        navigationResult = EmptyNavigationResult,
                        startEvent = authorizedFlowStartEvent,
                    )
                } else {
                    popAll(result = EmptyNavigationResult)
                }
            }
            is LordaRelExternalEvent.DidSkip -> {
                if (changeContextOnPop) {
                    popAllAndChangeContext(
                        navigationResult = EmptyNavigationResult,
                        startEvent = authorizedFlowStartEvent,
                    )
                } else {
                    popAll(result = EmptyNavigationResult)
                }
            }
            is LordaRelExternalEvent.DidForgotPassword -> {
                // Forgot password is pushed on top of the LordaRel screen rather than replacing
                // it, so the LordaRel screen stays below it.
                pushScreen(screen = LordaRelScreen.ForgotPassword, NavigationType.FULL_SCREEN)
            }
            else -> {}
        }
    }

    /**
     * Results coming back from child navigation are ignored, so nothing returned by pushed screens
     * changes routing here.
     */
    override fun processChildNavigationResult(result: NavigationRouterResult) {}

    override fun processStartEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is LordaRelStartEvent -> {
                // Example: a start event with startAuthorizedFlowOnFinish = false makes a later
                // DidSucceed or DidSkip call popAll, leaving the caller's context in place.
                changeContextOnPop = externalEvent.startAuthorizedFlowOnFinish
                pushScreen(screen = LordaRelScreen.LordaRel, NavigationType.FULL_SCREEN)
            }
        }
    }
}
