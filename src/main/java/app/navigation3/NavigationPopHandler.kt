/*
 * Handles a back event for a navigation context. It pops the root back stack, and once that stack
 * is empty it clears the context switcher's routers and stack and calls onFinished.
 */
package app.navigation3

import com.caltano.platform.framework.compose.navigation.AppNavigationContextState
import com.caltano.platform.framework.compose.navigation.NavigationContextConfig
import com.caltano.platform.framework.compose.navigation.NavigationContextState
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher

class NavigationPopHandler(
    private val config: NavigationContextConfig,
    private val contextState: NavigationContextState,
    private val appContextState: AppNavigationContextState,
    private val contextSwitcher: DefaultNavigationContextSwitcher,
    private val onFinished: () -> Unit
) : (NavigationEvent, Boolean) -> Unit {
    override fun invoke(navigationEvent: NavigationEvent, isBackground: Boolean) {
        val isContextHead = config.startDestination.name == contextState.route
        appContextState.rootNavigation.navController.popBackStack()
        val isStackEmpty = appContextState.rootNavigation.navController.currentBackStackEntry == null
        // The finish step is skipped only for a background pop at the context's start destination.
        // For example, isBackground true with isContextHead false still finishes when the stack is
        // empty.
        if (isStackEmpty && (!isBackground || !isContextHead)) {
            contextSwitcher.routers.clear()
            contextSwitcher.contextStack.clear()
            onFinished()
        }
    }
}
