package app.navigation3

import com.caltano.platform.framework.compose.navigation.AppNavigationContextState
import com.caltano.platform.framework.compose.navigation.TabNavigationContextConfig
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher

class TabBackHandler(
    private val appContextState: AppNavigationContextState,
    private val tabConfig: TabNavigationContextConfig,
    private val contextSwitcher: DefaultNavigationContextSwitcher,
    private val onFinished: () -> Unit
) : (NavigationEvent, Boolean) -> Unit {
    override fun invoke(p1: NavigationEvent, p2: Boolean) {
        val currentTabState = appContextState.tabNavigation
        // This keeps the segment after the last slash, so "tabs/home" gives "home". A route with
        // no slash is used whole.
        val currentTab = currentTabState.route.orEmpty().split("/").last()

        // Pop the current tab
        val lastTabEntry = currentTabState.navController.previousBackStackEntry == null || contextSwitcher.contextStack.isEmpty()
        if (currentTab == (tabConfig.startDestination.route) && lastTabEntry) {
            // At the tab's start destination, with nothing under it in the tab host or no other
            // context stacked, back also pops the root stack. When that leaves it empty, the
            // switcher is cleared and onFinished runs.
            currentTabState.navController.popBackStack()
            appContextState.rootNavigation.navController.popBackStack()
            val emptyBackstack =
                appContextState.rootNavigation.navController.currentBackStackEntry == null
            if (emptyBackstack) {
                contextSwitcher.routers.clear()
                contextSwitcher.contextStack.clear()
                onFinished()
            }
        } else {
            // Anywhere else in the tab, only the tab's own stack is popped.
            currentTabState.navController.popBackStack()
        }
    }
}
