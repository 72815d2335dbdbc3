/*
 * Routes a NavigationEvent to a NavController. Events the subclass rejects in canHandle return
 * false. Full-screen events go to handleFullScreen. Dismiss and pop-to events are handled here and
 * always return true. Any other navigation type returns false, so callers can try the next
 * handler.
 */
package com.caltano.platform.framework.compose.navigation

import androidx.navigation.NavController
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.NavigationType
import com.caltano.platform.framework.ui.navigation.ScreenEntry

/**
 * handle is final. Subclasses change behaviour only through canHandle, handleFullScreen,
 * handleDismiss and route.
 */
public abstract class BaseNavigationEventHandler : NavigationEventHandler {
    final override fun handle(
        event: NavigationEvent,
        navController: NavController,
    ): Boolean = if (canHandle(event)) {
        when (event.navigationType) {
            // The result comes from the subclass, so a failed navigation is reported as not
            // handled.
            NavigationType.FULL_SCREEN -> handleFullScreen(event.screen, navController)
            NavigationType.DISMISS -> {
                handleDismiss(navController)
                true
            }

            NavigationType.POP_TO -> {
                // With inclusive set to true, the entry for this handler's route is popped as
                // well, along with everything above it.
                navController.popBackStack(route = route, inclusive = true)
                true
            }

            else -> false
        }
    } else {
        false
    }

    /**
     * @return true if the screen was navigated successfully
     */
    abstract fun handleFullScreen(
        entry: ScreenEntry,
        navController: NavController,
    ): Boolean

    open fun handleDismiss(
        navController: NavController,
    ) {
        // By default this pops only the top back stack entry.
        navController.popBackStack()
    }

    abstract fun canHandle(navigationEvent: NavigationEvent): Boolean

    abstract val route: String
}
