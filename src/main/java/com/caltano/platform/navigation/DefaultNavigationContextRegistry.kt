/*
 * Keeps the registered navigation contexts by name and splits them into bottom tab contexts and
 * root contexts. The bottom tab names come from the app configuration, or from the legacy
 * configuration when that list is empty. Both views are recomputed from the map on every read.
 */
package com.caltano.platform.navigation

import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.ui.navigation.NavigationConfiguration
import com.caltano.platform.framework.ui.navigation.NavigationContext

public class DefaultNavigationContextRegistry(
    private val appConfigurationProvider: AppConfigurationProvider,
    private val legacyNavigationConfiguration: NavigationConfiguration
) {

    public val navigationContexts: MutableMap<String, NavigationContext> = mutableMapOf()

    /**
     * The configured names win whenever the list is non-empty, so the legacy names are used only
     * as a fallback.
     */
    private fun getBottomNavigationContexts(): List<String> {
        return (appConfigurationProvider as AppConfigurationProviderImpl).navigationConfiguration.bottomTabNavigationContexts.takeIf { it.isNotEmpty() }
            ?: legacyNavigationConfiguration.bottomTabNavigationContexts.map { it.name }
    }

    /**
     * Follows the order of the tab names and drops any name not yet registered in the map.
     */
    public val bottomTabContexts: List<NavigationContext>
        get() = getBottomNavigationContexts().mapNotNull { navigationContexts[it] }

    /**
     * Every registered context whose key is not a bottom tab name, whatever the configuration
     * order.
     */
    public val rootContexts: List<NavigationContext>
        get() = navigationContexts
            .filterNot { getBottomNavigationContexts().contains(it.key) }
            .values
            .toList()
}
