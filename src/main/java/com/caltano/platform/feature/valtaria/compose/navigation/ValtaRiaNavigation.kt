/*
 * Registers a nested "valtaria" graph with a demo screen and a screen listing routing links, whose
 * URL arrives as a route argument. Each destination gets its view model from Koin and passes it,
 * with its arguments and the shared navigationRouter, to a framework screen composable that
 * supplies the view state the content lambdas draw.
 */
package com.caltano.platform.feature.valtaria.compose.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.feature.valtaria.AndroidValtaRiaViewModel
import com.caltano.platform.feature.valtaria.ValtaRiaArguments
import com.caltano.platform.feature.valtaria.alllinks.AndroidValtaRiaViewLinksViewModel
import com.caltano.platform.feature.valtaria.alllinks.ValtaRiaViewLinksArguments
import com.caltano.platform.feature.valtaria.compose.SwiftlyValtaRiaScreen
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.items
import com.caltano.platform.framework.compose.views.SwiftlyListScreen
import com.caltano.platform.framework.compose.views.SwiftlyScreen
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.routeWithQueryString
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.androidx.compose.koinViewModel

@Suppress("ktlint:standard:max-line-length")
fun NavGraphBuilder.addValtaRiaNavigation(navigationRouter: BaseNavigationRouter) {
    // The list route is built once, when the graph is built, from the base path and the argument
    // name "routinglinkurl". That same name must be used by navArgument and getString below, or
    // the value is never read back.
    val viewAllRouteWithQueryString: String = ValtaRiaViewRoutingLinksDestination.viewAll.routeWithQueryString("valtaria/all", "routinglinkurl")
    // The start destination must be one of the routes declared in this graph, so
    // "valtaria/demo" opens first.
    navigation(startDestination = "valtaria/demo", route = "valtaria") {
        composable(
            route = "valtaria/demo",
        ) {
            // koinViewModel ties the view model to this destination's back stack entry, so
            // recomposition reuses it and popping the entry clears it.
            val viewModel = koinViewModel<AndroidValtaRiaViewModel>()
            // remember keeps one ValtaRiaArguments instance across recompositions instead of
            // building a new one each time.
            SwiftlyScreen(
                viewModel = viewModel,
                arguments = remember { ValtaRiaArguments() },
                navigationRouter = navigationRouter,
                content = { viewState ->
                    SwiftlyValtaRiaScreen(viewState = viewState, onIntent = viewModel::onIntent)
                },
            )
        }

        // If the entry carries no argument, tordaTecUrl is null and the screen gets an empty
        // string, so ValtaRiaViewLinksArguments always receives a non-null URL.
        composable(
            route = viewAllRouteWithQueryString,
            arguments = listOf(
                navArgument("routinglinkurl") { type = NavType.StringType },
            ),
        ) { backStackEntry ->
            val tordaTecUrl: String? = backStackEntry.arguments?.getString("routinglinkurl")
            val viewModel = koinViewModel<AndroidValtaRiaViewLinksViewModel>()
            // Read here because the clickable lambda below is not composable and cannot read a
            // composition local.
            val uriHandler = LocalUriHandler.current
            // content runs in a lazy list scope, which is why it can call items, while topBar
            // draws from the same view state.
            SwiftlyListScreen(
                viewModel = viewModel,
                arguments = ValtaRiaViewLinksArguments(tordaTecUrl ?: ""),
                navigationRouter = navigationRouter,
                modifier = Modifier.padding(SwiftlySpacing.screenPadding),
                topBar = { viewState -> ValtaRiaListScreenContent(viewState) },
                content = { viewState ->
                    // One row per route: its name, then its link, which opens on tap.
                    items(viewState.linkTexts.toList()) { (route, linkText) ->
                        Column(modifier = Modifier.padding(bottom = SwiftlySpacing.small)) {
                            // The route name with a trailing colon, in bold, labels its link.
                            SwiftlyText(
                                state = SwiftlyTextViewState(
                                    semanticText = SemanticText.Raw("${route.name}:"),
                                    typography = SemanticTypography.BodyBold,
                                    semanticColor = SemanticColor.TextInputTextColor,
                                ),
                            )
                            // Only SemanticText.Raw links open, using their raw value as the URI;
                            // other text kinds ignore the tap, and an IllegalArgumentException
                            // from openUri is caught so a malformed URI does not crash the screen.
                            SwiftlyText(
                                state = linkText,
                                modifier = Modifier.clickable {
                                    (linkText.semanticText as? SemanticText.Raw)?.value?.let { try { uriHandler.openUri(it) } catch (e: IllegalArgumentException) { } }
                                },
                            )
                        }
                    }
                },
            )
        }
    }
}
