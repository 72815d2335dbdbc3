/*
 * Turns inbox events into screen pushes on the shared base router. A clicked message opens its
 * details screen and the start-messages event opens the message list, both as full-screen
 * navigation. That start event is handled both as a start event and as an ordinary external event,
 * so either path reaches the list. Other events, and results from child routers, cause no
 * navigation.
 */
package com.caltano.platform.feature.inbox.presentation.navigation

import com.caltano.platform.feature.inbox.presentation.messages.MessagesExternalEvents
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.framework.ui.navigation.NavigationType
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher

internal class InboxNavigationRouter(
    dispatcher: CoroutineDispatcher,
    switcher: DefaultNavigationContextSwitcher,
    router: DefaultTordaTecNavigationRouter,
    tracker: ScreenNavigationTrackerImpl,
    result: NavigationRouterResult,
) : BaseNavigationRouter(dispatcher, switcher, router, tracker, result) {

    override fun processExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is MessagesExternalEvents.DidClickMessage -> {
                // The clicked message's id is carried inside the destination screen, so the
                // details screen is tied to the message that was tapped.
                pushScreen(InboxScreen.MessageDetails(messageId = externalEvent.messageId), NavigationType.FULL_SCREEN)
            }
            is InboxStartEvent.StartMessages -> {
                pushScreen(InboxScreen.Messages, NavigationType.FULL_SCREEN)
            }
            else -> {
            }
        }
    }

    /**
     * Results coming back from child routers trigger no navigation here.
     */
    override fun processChildNavigationResult(result: NavigationRouterResult) {
    }

    override fun processStartEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            // Matched by equality here, not by type as in processExternalEvent; any other start
            // event pushes nothing.
            InboxStartEvent.StartMessages -> {
                pushScreen(InboxScreen.Messages, NavigationType.FULL_SCREEN)
            }
            else -> {
            }
        }
    }
}
