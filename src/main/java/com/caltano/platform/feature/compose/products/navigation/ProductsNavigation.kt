/*
 * Registers a nested "products" navigation graph holding four destinations: category menu,
 * category item list, product details and product search. Each destination gets its view model
 * from Koin, reads its route arguments from the back stack entry, and passes them, together with
 * the one shared navigationRouter, to a screen composable. The category menu and product details
 * destinations also keep a remembered VisibilitySpace state. That state both builds the container
 * modifier and is handed to the screen's content lambda. Routes come from ProductsDestinations
 * helpers, so each name given to a helper must match a navArgument name.
 */
package com.caltano.platform.feature.compose.products.navigation

import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import app.navigation3.NavigationContentLambda
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.componentlibrary.compose.util.modifiers.setAsVisibilityContainer
import com.caltano.platform.feature.compose.products.categoryitemlist.CategoryItemListScreen
import com.caltano.platform.feature.compose.products.ext.BottomSheetContent
import com.caltano.platform.feature.compose.products.search.SearchScreen
import com.caltano.platform.feature.products.presentation.categorymenuscreen.AndroidCategoryMenuScreenViewModel
import com.caltano.platform.feature.products.presentation.categorymenuscreen.CategoryMenuScreenArguments
import com.caltano.platform.feature.products.presentation.categorymenuscreen.DefaultCategoryMenuScreenViewModel
import com.caltano.platform.feature.products.presentation.categoryitemlistscreen.AndroidCategoryItemListScreenViewModel
import com.caltano.platform.feature.products.presentation.productdetailsscreen.AndroidProductDetailsScreenViewModel
import com.caltano.platform.feature.products.presentation.productdetailsscreen.DefaultProductDetailsScreenViewModel
import com.caltano.platform.feature.products.presentation.productdetailsscreen.ProductDetailsScreenArguments
import com.caltano.platform.feature.products.presentation.searchscreen.AndroidSearchScreenViewModel
import com.caltano.platform.feature.products.presentation.searchscreen.SearchScreenArguments
import com.caltano.platform.feature.storelocator.compose.userscurrentstore.AndroidUsersCurrentStoreView
import com.caltano.platform.framework.compose.views.SwiftlyListScreen
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.decode
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.routeWithMixedArguments
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.routeWithQueryString
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import compose.categorymenu.CategoryMenuContent
import org.koin.androidx.compose.koinViewModel

fun NavGraphBuilder.addProductsNavigation(navigationRouter: BaseNavigationRouter) {
    // startDestination must equal the first composable's route, so navigating to "products" opens
    // the category menu.
    navigation(
        startDestination = "products/categoryMenu", route = "products"
    ) {
        composable(route = "products/categoryMenu") {
            val viewModel = koinViewModel<AndroidCategoryMenuScreenViewModel>()
            // remember keeps one state holder across recompositions. The modifier reads its
            // current value, and CategoryMenuContent receives the holder itself, so both work from
            // the same VisibilitySpace.
            val visibilitySpaceState = remember {
                mutableStateOf(VisibilitySpace())
            }
            val modifier = Modifier.setAsVisibilityContainer(visibilitySpaceState.value)
            // topBar casts viewModel.viewModel to DefaultCategoryMenuScreenViewModel to reach
            // usersCurrentStoreViewModel, so any other underlying type throws ClassCastException.
            // The content lambda is remembered keyed on viewModel and is rebuilt only when the
            // view model instance changes.
            SwiftlyListScreen(
                viewModel,
                CategoryMenuScreenArguments,
                navigationRouter,
                modifier,
                topBar = {
                    AndroidUsersCurrentStoreView(
                        viewModel = (viewModel.viewModel as DefaultCategoryMenuScreenViewModel).usersCurrentStoreViewModel
                    )
                },
                content = remember(viewModel) { CategoryMenuContent(viewModel, visibilitySpaceState) }
            )
        }

        // categoryId and categoryName are appended as query string parameters to the base path,
        // matching the two navArguments declared below.
        val categoryItemListRoute = ProductsDestinations.CategoryItemList.routeWithQueryString(
            "products/categoryItemList",
            "categoryId",
            "categoryName",
        )
        composable(
            route = categoryItemListRoute, arguments = listOf(
                navArgument("categoryId") { type = NavType.StringType },
                navArgument("categoryName") { type = NavType.StringType },
            )
        ) { backStackEntry ->

            val viewModel = koinViewModel<AndroidCategoryItemListScreenViewModel>()
            // A missing categoryId, or a null arguments bundle, becomes an empty string.
            // categoryName is passed through decode before use, while categoryId is used as read.
            val categoryId = backStackEntry.arguments?.getString("categoryId").orEmpty()
            val categoryName = backStackEntry.arguments?.getString("categoryName")
                .decode()

            CategoryItemListScreen(
                viewModel = viewModel,
                categoryId = categoryId,
                categoryName = categoryName,
                navigationRouter = navigationRouter,
            )
        }

        // productId and storeLocatorEnabled are mandatory in the route, and briveTecPageId is
        // optional. These names must stay in step with the navArgument list.
        val productDetailsRoute = ProductsDestinations.ProductDetails.routeWithMixedArguments(
            route = "products/details",
            arguments = listOf(
                "productId", "storeLocatorEnabled"
            ),
            queryStrings = listOf("briveTecPageId")
        )
        // Three navArguments are declared. Only briveTecPageId is nullable, matching its place as
        // the one query string argument of productDetailsRoute.
        composable(
            route = productDetailsRoute, arguments = listOf(
                navArgument("productId") { type = NavType.StringType },
                navArgument("briveTecPageId") { type = NavType.StringType; nullable = true },
                navArgument("storeLocatorEnabled") { type = NavType.BoolType }
            )
        ) { backStackEntry ->

            val viewModel = koinViewModel<AndroidProductDetailsScreenViewModel>()

            // productId stays nullable here, and orEmpty at the screen call turns a missing id
            // into "".
            val productId = backStackEntry.arguments?.getString("productId")
            // The true fallback applies only when the whole arguments bundle is null. A bundle
            // without the key makes getBoolean return false.
            val storeLocatorEnable =
                backStackEntry.arguments?.getBoolean("storeLocatorEnabled") ?: true

            val briveTecPageId = backStackEntry.arguments?.getString("briveTecPageId")
            var briveTecPageMap: Map<String, String> = mapOf()
            // An absent or blank id leaves the map empty, so the details screen gets no
            // briveTecPageId entry. Only a non-blank id becomes a single-entry map.
            briveTecPageId?.let {
                if (it.isNotBlank()) briveTecPageMap = mapOf("briveTecPageId" to it)
            }

            // This state is remembered within this destination's composition, so the details
            // screen has its own VisibilitySpace, separate from the category menu's.
            val visibilitySpaceState = remember {
                mutableStateOf(VisibilitySpace())
            }
            val modifier = Modifier.setAsVisibilityContainer(visibilitySpaceState.value)

            // The arguments object is rebuilt on every recomposition from the parsed values, for
            // example productId "" and storeLocatorEnabled true when the bundle is null.
            // bottomSheet renders content only for the "BottomSheetId" sheet id.
            SwiftlyListScreen(
                viewModel,
                ProductDetailsScreenArguments(
                    productId = productId.orEmpty(),
                    screenAttributes = briveTecPageMap,
                    storeLocatorEnabled = storeLocatorEnable
                ),
                navigationRouter,
                modifier,
                topBar = {
                    AndroidUsersCurrentStoreView(
                        viewModel = (viewModel.viewModel as DefaultProductDetailsScreenViewModel).usersCurrentStoreViewModel
                    )
                },
                bottomSheet = { sheetContentId ->
                    when (sheetContentId) {
                        "BottomSheetId" -> {
                            // The cast again requires DefaultProductDetailsScreenViewModel.
                            // couponsAndRebatesListViewModel may be null.
                            val couponVewModel =
                                (viewModel.viewModel as DefaultProductDetailsScreenViewModel).couponsAndRebatesListViewModel
                            // When the coupons view model is null, the ?. call skips
                            // BottomSheetContent and the sheet shows nothing.
                            couponVewModel?.BottomSheetContent()
                        }

                        else -> {
                            // Other bottom sheet contents are not handled here.
                        }
                    }
                },
                content = remember(viewModel) { NavigationContentLambda(1, viewModel, visibilitySpaceState) },
            )
        }

        // The search route carries a single "query" query string parameter, matching its one
        // navArgument.
        val searchRoute = ProductsDestinations.ProductSearch.routeWithQueryString(
            "products/productSearch",
            "query"
        )
        composable(
            route = searchRoute, arguments = listOf(
                navArgument("query") { type = NavType.StringType },
            )
        ) { backStackEntry ->

            val viewModel = koinViewModel<AndroidSearchScreenViewModel>()
            // A missing query becomes an empty string through orEmpty before it reaches
            // SearchScreenArguments.
            val searchKey = backStackEntry.arguments?.getString("query")

            SearchScreen(
                screenViewModel = viewModel,
                arguments = SearchScreenArguments(
                    query = searchKey.orEmpty(),
                ),
                navigationRouter = navigationRouter,
            )
        }
    }
}
