package com.caltano.platform.framework.compose.navigation

import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.navigation.DefaultNavigationContextRegistry

/**
 * Creates a container of the provided [NavigationContextConfig].
 *
 * @param startNavigationContext the initial NavigationContext of the app.
 * @param navigationContextConfigs a set of provided [NavigationContextConfig].
 */
class NavigationConfigurationHelper(
    val startNavigationContext: NavigationContext,
    val navigationContextRegistry: DefaultNavigationContextRegistry,
    navigationContextConfigs: Set<NavigationContextConfig>,
) {
    /**
     * Maps each bottom-tab and root context to its config. first throws NoSuchElementException
     * during construction if a context has no config. A context listed twice keeps one entry.
     */
    val configsByContext = (
        navigationContextRegistry.bottomTabContexts + navigationContextRegistry.rootContexts
    ).associateWith { navigationContext ->
        navigationContextConfigs.first { it.navigationContext == navigationContext }
    }

    /**
     * Recomputed on every access, in bottomTabContexts order. It throws ClassCastException if a
     * tab's config is not a TabNavigationContextConfig.
     */
    val tabNavigationContextConfigs: List<TabNavigationContextConfig>
        get() = navigationContextRegistry.bottomTabContexts
            .map { navigationContext ->
                configsByContext.getValue(navigationContext) as TabNavigationContextConfig
            }
}
