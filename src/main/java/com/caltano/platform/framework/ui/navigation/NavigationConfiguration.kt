/*
 * Groups the bottom-tab and general navigation context sets, with the start context fixed to
 * SplashContext.INSTANCE and the bottom-tab reset policy fixed to NONE. Data-class equality
 * compares only the two sets, while hashCode and toString also include both fixed values.
 */
package com.caltano.platform.framework.ui.navigation

import com.caltano.platform.feature.identity.presentation.navigation.SplashContext

@Deprecated("")
data class NavigationConfiguration(
    val bottomTabNavigationContexts: Set<NavigationContext>,
    val navigationContexts: Set<NavigationContext>
) {
    val startNavigationContext = SplashContext.INSTANCE
    val bottomTabResetPolicy = ResetPolicy.NONE

    // The fixed start context and reset policy are still part of the hash and the string form.
    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding, so field order changes the hash.
        var result = startNavigationContext.hashCode()
        result = result * 31 + bottomTabNavigationContexts.hashCode()
        result = result * 31 + navigationContexts.hashCode()
        return result * 31 + bottomTabResetPolicy.hashCode()
    }

    override fun toString(): String =
        "NavigationConfiguration(startNavigationContext=$startNavigationContext, " +
            "bottomTabNavigationContexts=$bottomTabNavigationContexts, " +
            "navigationContexts=$navigationContexts, bottomTabResetPolicy=$bottomTabResetPolicy)"
}
