/*
 * Creates a NavigationContextState bound to a forgettable NavController and a start destination,
 * and rebuilds it only when either of them changes.
 */
package com.caltano.platform.framework.compose.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
public fun rememberNavigationContextState(startDestination: String): NavigationContextState {
    val navController = forgettableNavController()

    return remember(navController, startDestination) {
        NavigationContextState().apply {
            this.navController = navController
            this.startDestination = startDestination
        }
    }
}
