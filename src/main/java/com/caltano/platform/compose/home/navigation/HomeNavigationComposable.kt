/*
 * Hosts the home tab's start screen inside a navigation animation scope. It gets the home view
 * model from Koin and keeps one VisibilitySpace across recompositions. It marks a Box as that
 * space's visibility container and passes the same space to the screen below through countLocal.
 */
package com.caltano.platform.compose.home.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.caltano.platform.componentlibrary.compose.util.countLocal
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.componentlibrary.compose.util.modifiers.setAsVisibilityContainer
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.ui.home.AndroidHomePageViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun AnimatedContentScope.HomeNavigationComposable(
    backStackEntry: NavBackStackEntry,
    navigationRouter: BaseNavigationRouter,
) {
    val viewModel = koinViewModel<AndroidHomePageViewModel>()
    // remember keeps the same state holder across recompositions, so the container modifier and
    // the composition local share one space instance.
    val visibilitySpace = remember { mutableStateOf(VisibilitySpace()) }
    Box(
        modifier = Modifier.setAsVisibilityContainer(visibilitySpace.value),
    ) {
        CompositionLocalProvider(
            countLocal provides visibilitySpace.value,
        ) {
            HomeNavigationScreen(viewModel, navigationRouter)
        }
    }
}
