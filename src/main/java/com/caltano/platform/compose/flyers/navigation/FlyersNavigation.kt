/*
 * Registers a nested "flyers" navigation graph with two destinations: a list screen that takes an
 * optional store id and preview token as query arguments, and a flyer detail screen that takes a
 * flyer id and store id as path arguments. Each destination reads its arguments from the back
 * stack entry, gets its view model from Koin and renders its screen with the shared navigation
 * router. The base paths and argument names here must match the ones the flyers event handler uses
 * to build paths.
 */
package com.caltano.platform.compose.flyers.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.caltano.platform.compose.flyers.details.SwiftlyFlyerScreen
import com.caltano.platform.compose.flyers.list.FlyersListScreen
import com.caltano.platform.flyers.presentation.details.AndroidSwiftlyFlyerScreenViewModel
import com.caltano.platform.flyers.presentation.list.AndroidFlyersListViewModel
import com.caltano.platform.flyers.presentation.list.FlyersListArguments
import com.caltano.platform.framework.compose.views.SwiftlyScreen
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.routeWithPathArguments
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.routeWithQueryString
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.androidx.compose.koinViewModel

/**
 * The default is the list screen's base path, so any override must name one of the routes
 * registered inside this graph.
 */
fun NavGraphBuilder.addFlyersNavigation(
    navigationRouter: BaseNavigationRouter,
    startDestination: String = "flyers/flyersList",
) {
    navigation(
        startDestination = startDestination,
        route = "flyers",
    ) {
        // Both query arguments are nullable, so the list can open with neither of them, as it does
        // from the tab's default start event, which passes null for both.
        composable(
            route = FlyersDestination.FlyersList.routeWithQueryString(
                "flyers/flyersList",
                "ARG_STORE_ID",
                "ARG_PREVIEW_TOKEN",
            ),
            arguments = listOf(
                navArgument("ARG_STORE_ID") { type = NavType.StringType; nullable = true },
                navArgument("ARG_PREVIEW_TOKEN") { type = NavType.StringType; nullable = true },
            ),
        ) { backStackEntry ->
            val storeId: String? = backStackEntry.arguments?.getString("ARG_STORE_ID")
            val previewToken: String? = backStackEntry.arguments?.getString("ARG_PREVIEW_TOKEN")

            // Inside a NavHost, koinViewModel resolves against the current back stack entry, so
            // each list entry gets its own view model.
            val viewModel: AndroidFlyersListViewModel = koinViewModel()

            // The content lambda receives the current view state as `it` and passes it on to the
            // list screen together with the same view model.
            SwiftlyScreen(
                viewModel = viewModel,
                arguments = FlyersListArguments(storeId = storeId, previewToken = previewToken),
                navigationRouter = navigationRouter,
            ) {
                FlyersListScreen(
                    viewModel = viewModel,
                    viewState = it,
                )
            }
        }

        // Path arguments are declared non-nullable, so this route matches only when both the flyer
        // id and the store id are in the path.
        composable(
            route = FlyersDestination.SwiftlyFlyerScreen.routeWithPathArguments(
                "flyers/swiftlyFlyerScreen",
                "ARG_FLYER_ID",
                "ARG_STORE_ID",
            ),
            arguments = listOf(
                navArgument("ARG_FLYER_ID") { type = NavType.StringType },
                navArgument("ARG_STORE_ID") { type = NavType.StringType },
            ),
        ) { backStackEntry ->
            val flyerId = backStackEntry.arguments?.getString("ARG_FLYER_ID")
            // If there is no flyer id, nothing is composed and the destination stays blank.
            if (flyerId != null) {
                // orEmpty turns a missing store id into "", so the screen always gets a non-null
                // String.
                val storeId = backStackEntry.arguments?.getString("ARG_STORE_ID").orEmpty()

                val viewModel: AndroidSwiftlyFlyerScreenViewModel = koinViewModel()

                SwiftlyFlyerScreen(
                    viewModel = viewModel,
                    navigationRouter = navigationRouter,
                    flyerId = flyerId,
                    storeId = storeId,
                )
            }
        }
    }
}
