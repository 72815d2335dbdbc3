/*
 * Registers the brand landing page's nested graph and its three screens on the nav graph builder.
 * Each composable destination turns its path arguments into a typed arguments object. Each route
 * composable then takes its view model from Koin and builds the page content once per view model
 * instance. It hands view model, arguments, router and content to SwiftlyListScreen. The page and
 * the product subpage also keep a VisibilitySpace of their own, which they pass to their content
 * builders.
 */
package com.caltano.platform.compose.brandlandingpage.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import brand.landing.compose.BriveTecContentBuilder
import brand.landing.compose.CouponSubpageOrImpressionLambda
import brand.landing.compose.ProductSubpageContentBuilder
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.framework.compose.views.SwiftlyListScreen
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.decode
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.ui.brandlandingpage.presentation.AndroidBriveTecCouponSubpageViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.AndroidBriveTecPageScreenViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.AndroidBriveTecProductSubpageViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.BriveTecPageArguments
import com.caltano.platform.ui.brandlandingpage.presentation.couponsubpage.BriveTecCouponRebateSubpageArguments
import com.caltano.platform.ui.brandlandingpage.presentation.productsubpage.BriveTecProductSubpageArguments
import org.koin.androidx.compose.koinViewModel

/**
 * The brand landing page graph, on the paths BriveTecPageNavigationEventHandler navigates to: the page by
 * its internal name, its coupon or rebate subpage (title, id type, comma-joined ids) and its product
 * subpage (title, comma-joined product ids). The screen attributes ride as a query string that no
 * destination reads.
 */
fun NavGraphBuilder.addBriveTecPageNavigation(navigationRouter: BaseNavigationRouter) {
    // Entering the "blp" route opens the screen destination first; the destinations below belong
    // to this graph only because they are declared inside this block.
    navigation(startDestination = "blp/screen/{name}", route = "blp") {
        composable("blp/screen/{name}") { entry ->
            BriveTecPageRoute(entry.arguments?.getString("name").decode(), navigationRouter)
        }
        // ids is split on commas after decoding, so "a,b,c" gives three ids, while an empty ids
        // text gives a list holding one empty id. The decoded idType text must match the name of
        // an ID value exactly, or valueOf throws IllegalArgumentException.
        composable("blp/coupon-subpage/{title}/{idType}/{ids}") { entry ->
            val args = entry.arguments
            BriveTecCouponSubpageRoute(
                BriveTecCouponRebateSubpageArguments(
                    ids = args?.getString("ids").decode().split(","),
                    idType = BriveTecCouponRebateSubpageArguments.ID.valueOf(args?.getString("idType").decode()),
                    title = args?.getString("title").decode(),
                    screenAttributes = emptyMap(),
                ),
                navigationRouter,
            )
        }
        // Uses the same id handling as the coupon subpage: "p1,p2" becomes the two product ids p1
        // and p2.
        composable("blp/product-subpage/{title}/{ids}") { entry ->
            val args = entry.arguments
            BriveTecProductSubpageRoute(
                BriveTecProductSubpageArguments(
                    productIds = args?.getString("ids").decode().split(","),
                    title = args?.getString("title").decode(),
                    screenAttributes = emptyMap(),
                ),
                navigationRouter,
            )
        }
    }
}

@Composable
private fun BriveTecPageRoute(name: String, navigationRouter: BaseNavigationRouter) {
    // koinViewModel scopes the view model to the current view model store owner, which inside a
    // composable destination is its back stack entry, so the page keeps its view model while that
    // entry stays on the back stack.
    val viewModel = koinViewModel<AndroidBriveTecPageScreenViewModel>()
    // Remembered in a state holder so the same space survives recomposition. It is not keyed on
    // the view model, so it outlives a change of view model instance.
    val visibilitySpace = remember { mutableStateOf(VisibilitySpace()) }
    // Keyed on the view model: a new view model instance rebuilds the content builder, while plain
    // recompositions reuse the existing one.
    val content = remember(viewModel) { BriveTecContentBuilder(viewModel, visibilitySpace) }
    // The content lambda forwards its receiver and its parameter to the remembered builder, which
    // is a function value taking both.
    SwiftlyListScreen(viewModel, BriveTecPageArguments(name), navigationRouter, content = { content(this, it) })
}

@Composable
private fun BriveTecCouponSubpageRoute(arguments: BriveTecCouponRebateSubpageArguments, navigationRouter: BaseNavigationRouter) {
    val viewModel = koinViewModel<AndroidBriveTecCouponSubpageViewModel>()
    // Built once per view model instance; unlike the page route, this route keeps no visibility
    // space.
    val content = remember(viewModel) { CouponSubpageOrImpressionLambda(viewModel, 0) }
    SwiftlyListScreen(viewModel, arguments, navigationRouter, content = { content(this, it) })
}

@Composable
private fun BriveTecProductSubpageRoute(arguments: BriveTecProductSubpageArguments, navigationRouter: BaseNavigationRouter) {
    val viewModel = koinViewModel<AndroidBriveTecProductSubpageViewModel>()
    val visibilitySpace = remember { mutableStateOf(VisibilitySpace()) }
    // The builder takes only the visibility space, yet it is still rebuilt whenever the view model
    // instance changes.
    val content = remember(viewModel) { ProductSubpageContentBuilder(visibilitySpace) }
    SwiftlyListScreen(viewModel, arguments, navigationRouter, content = { content(this, it) })
}
