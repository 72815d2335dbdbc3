/*
 * Builds NavHostControllers that already have graph, compose and dialog navigators.
 * forgettableNavController remembers one across saved instance state through a Saver that stamps
 * the saved Bundle with the Context's hash code. On restore, the back stack is reloaded only if
 * that stamp matches the current Context; otherwise the controller starts empty. Any extra
 * navigators passed in are added on every composition.
 */
package com.caltano.platform.framework.compose.navigation

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

internal fun restoreNavController(
    context: Context,
    savedState: Bundle,
): NavHostController {
    val navController = createNavController(context = context)

    // Bundle.getInt returns 0 when the key is absent.
    val contextHashCode = savedState.getInt("key_context")
    if (contextHashCode == context.hashCode()) {
        // If the hashes differ, restoreState is skipped and the new controller keeps no back
        // stack.
        navController.restoreState(savedState)
    }

    return navController
}

internal fun newNavController(
    context: Context,
): NavHostController {
    return createNavController(context = context)
}

private fun createNavController(
    context: Context,
): NavHostController {
    val navController = NavHostController(context = context)

    // NavGraphNavigator gets the same provider so it can reach the other navigators when a graph
    // is navigated.
    navController.navigatorProvider.addNavigator(
        navigator = NavGraphNavigator(navigatorProvider = navController.navigatorProvider),
    )

    navController.navigatorProvider.addNavigator(navigator = ComposeNavigator())
    navController.navigatorProvider.addNavigator(navigator = DialogNavigator())

    return navController
}

@Composable
public fun forgettableNavController(
    vararg navigators: Navigator<out NavDestination>,
): NavHostController {
    val context = LocalContext.current

    // Saved navigation state is only restored into a NavController built for the same Context
    val navController = rememberSaveable(
        *navigators,
        saver = Saver<NavHostController, Bundle>(
            save = { it.saveState()?.apply { putInt("key_context", context.hashCode()) } },
            restore = { restoreNavController(context = context, savedState = it) },
        ),
        init = {
            newNavController(context = context)
        },
    )

    // Adding a navigator whose name is already registered replaces the earlier one, so repeating
    // this on recomposition does not stack duplicates.
    for (navigator in navigators) {
        navController.navigatorProvider.addNavigator(
            navigator = navigator,
        )
    }

    return navController
}
