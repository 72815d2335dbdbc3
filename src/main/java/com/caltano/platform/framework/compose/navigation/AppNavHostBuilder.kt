/*
 * Registers the app's top-level destinations on a NavGraphBuilder. It adds a "tabs" composable
 * whose content comes from tabsNavBuilderScaffold, then one nested navigation-context destination
 * for each root context that has state. Because the class implements (NavGraphBuilder) -> Unit, an
 * instance can be passed wherever a graph-building lambda is expected. The helper, switcher,
 * context state, event handler and back callback given at construction are shared by every
 * destination it registers.
 */
package com.caltano.platform.framework.compose.navigation

import app.navigation3.NavigationPopHandler
import app.navigation3.TabsNavBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.util.badgenotificationchannel.DefaultBadgeNotificationChannel

class AppNavHostBuilder(
    private val navigationConfigurationHelper: NavigationConfigurationHelper,
    private val navigationContextSwitcher: DefaultNavigationContextSwitcher,
    private val navigationContextState: AppNavigationContextState,
    private val badgeNotificationChannel: DefaultBadgeNotificationChannel,
    private val navigationEventHandler: NavigationEventHandler,
    private val onBackPressed: () -> Unit,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        val tabNavigationContextConfigs =
            navigationConfigurationHelper.tabNavigationContextConfigs

        val tabsNavBuilder = TabsNavBuilder(
            navigationConfigurationHelper,
            navigationContextState,
            navigationContextSwitcher,
            navigationEventHandler,
            onBackPressed
        )

        val tabNavigationState = navigationContextState.tabNavigation

        // The tab configs are copied into a new ArrayList, and tabsNavBuilder is passed in as the
        // onNavigate handler.
        builder.composable(
            route = "tabs",
            content = tabsNavBuilderScaffold(
                contextState = tabNavigationState,
                badgeNotificationChannel = badgeNotificationChannel,
                tabConfigs = ArrayList(tabNavigationContextConfigs),
                switcher = navigationContextSwitcher,
                onNavigate = tabsNavBuilder,
            ),
        )

        // getValue throws NoSuchElementException when a root context has no entry in
        // configsByContext, so every root context needs a config.
        val rootContextConfigs =
            navigationConfigurationHelper.navigationContextRegistry.rootContexts.map { context ->
                navigationConfigurationHelper.configsByContext.getValue(context)
            }
        rootContextConfigs.forEach { config ->
            val contextState =
                navigationContextState.navigationContexts[config.navigationContext]

            // Root contexts without an entry in navigationContexts get no destination. Each nested
            // graph begins at the state's stored route, or at the start destination's name when
            // none is stored. Its outer route becomes "root/<start destination route>".
            contextState?.let { state ->
                builder.navigationContextComposable(
                    parentRoute = "root",
                    navigationContextConfig = config,
                    navigationContextSwitcher = navigationContextSwitcher,
                    navigationContextState = state,
                    navigationEventHandler = navigationEventHandler,
                    onFinished = NavigationPopHandler(
                        config,
                        state,
                        navigationContextState,
                        navigationContextSwitcher,
                        onBackPressed
                    ),
                    content = { router ->
                        config.addNavigation(this, router, state.route ?: config.startDestination.name)
                    }
                )
            }
        }
    }
}
