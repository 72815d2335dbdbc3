/*
 * Registers the coupon flow as a nested navigation graph: a category menu start page, clipped and
 * redeemed coupon grids, a category page, and coupon and cashback detail pages, beside the
 * receipt-scan graph. Each composable destination here gets its view model from Koin, builds its
 * arguments from fixed values or the back stack entry, and hands both to CouponScreen.
 * CouponScreen wraps SwiftlyScreen, stacks an optional top bar over the content, and draws a
 * bottom sheet only when the caller passed a sheet renderer and the view state carries sheet
 * state. The list pages collect the list view model's state themselves so that the grid and the
 * sheet read the same state.
 */
package com.caltano.platform.compose.loyalty.navigation.coupon

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation

import com.caltano.platform.componentlibrary.compose.container.swiftlybottomsheet.SwiftlyBottomSheet
import com.caltano.platform.compose.loyalty.coupons.CouponDetailsScreen
import com.caltano.platform.compose.loyalty.coupons.CouponsAndRebatesGridScreen
import com.caltano.platform.compose.loyalty.coupons.ext.BottomSheetContent
import com.caltano.platform.compose.loyalty.coupons.category.ObbeTixScreen
import com.caltano.platform.compose.loyalty.coupons.menu.CouponCategoriesMenuScreen
import com.caltano.platform.feature.bralevo.compose.addBraleVoNavigation
import com.caltano.platform.feature.storelocator.compose.userscurrentstore.AndroidUsersCurrentStoreView
import com.caltano.platform.framework.compose.views.SwiftlyScreen
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.routeWithMixedArguments
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.routeWithQueryString
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.ui.loyalty.coupons.AndroidCouponDetailsViewModel
import com.caltano.platform.ui.loyalty.coupons.AndroidCouponsAndRebatesListScreenViewModel
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListScreenArguments
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListState
import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsArguments
import com.caltano.platform.ui.loyalty.coupons.category.AndroidObbeTixCompositeViewModel
import com.caltano.platform.ui.loyalty.coupons.category.ObbeTixCompositeArguments
import com.caltano.platform.ui.loyalty.coupons.menu.AndroidCouponsCategoriesMenuViewModel
import com.caltano.platform.ui.loyalty.coupons.menu.CouponsCategoryMenuArgument

import org.koin.androidx.compose.koinViewModel

/**
 * The one navigationRouter is handed to the receipt-scan graph and to every CouponScreen, so all
 * these destinations navigate through the same router.
 */
fun NavGraphBuilder.addCouponNavigation(navigationRouter: BaseNavigationRouter) {
    // Navigating to "coupon" opens "coupon/menu" first; every destination below is registered
    // inside this nested graph.
    navigation(startDestination = "coupon/menu", route = "coupon") {
        // The receipt scan that a rebate's details start.
        addBraleVoNavigation(navigationRouter)

        // No bottomSheet renderer is passed, so CouponScreen never draws a sheet on this page even
        // when the view state carries one.
        composable("coupon/menu") {
            val viewModel = koinViewModel<AndroidCouponsCategoriesMenuViewModel>()
            CouponScreen(
                viewModel = viewModel,
                arguments = CouponsCategoryMenuArgument,
                navigationRouter = navigationRouter,
                topBar = {
                    AndroidUsersCurrentStoreView(viewModel.usersCurrentStoreViewModel)
                },
            ) {
                // The view state that CouponScreen passes in is ignored here; the menu screen
                // reads everything from the view model itself.
                CouponCategoriesMenuScreen(viewModel = viewModel)
            }
        }

        // Shows the claimed list; the redeemed route below is the same except for the list state
        // it passes in the arguments.
        composable("coupon/clippedCoupons") {
            val viewModel = koinViewModel<AndroidCouponsAndRebatesListScreenViewModel>()
            val listViewModel = viewModel.sharedViewModel.couponsAndRebatesListViewModel
            // The state comes from the nested list view model, not from the screen's own view
            // state; seeding collectAsState with the current viewState means the first frame
            // already has real data instead of waiting for the flow's first emission.
            val state by listViewModel.viewStateFlow.collectAsState(listViewModel.viewState)

            CouponScreen(
                viewModel = viewModel,
                arguments = CouponsAndRebatesListScreenArguments(CouponsAndRebatesListState.CLAIMED),
                navigationRouter = navigationRouter,
                bottomSheet = { id ->
                    if (id == "BottomSheetId") {
                        // Content is only drawn for the "BottomSheetId" sheet, and it is built
                        // from the list state rather than from the sheet state; for any other id
                        // the sheet is still composed but left empty.
                        state.BottomSheetContent()
                    }
                }
            ) {
                    // `it` is the screen view model's view state from SwiftlyScreen, while `state`
                    // is the list state collected above; the grid needs both.
                    CouponsAndRebatesGridScreen(it, state)
            }
        }

        // Same wiring as the clipped route, but the arguments ask for the REDEEMED list.
        composable("coupon/redeemedCoupons") {
            val viewModel = koinViewModel<AndroidCouponsAndRebatesListScreenViewModel>()
            val listViewModel = viewModel.sharedViewModel.couponsAndRebatesListViewModel
            val state by listViewModel.viewStateFlow.collectAsState(listViewModel.viewState)

            CouponScreen(
                viewModel = viewModel,
                arguments = CouponsAndRebatesListScreenArguments(
                    CouponsAndRebatesListState.REDEEMED
                ),
                navigationRouter = navigationRouter,
                bottomSheet = { id ->
                    if (id == "BottomSheetId") {
                        state.BottomSheetContent()
                    }
                }
            ) {
                CouponsAndRebatesGridScreen(it, state)
            }
        }

        // The category id is declared nullable, so when the route is opened without it, categoryId
        // is null and ObbeTixCompositeArguments receives null.
        composable(
            route = CouponDestination.ObbeTix.routeWithQueryString("coupon/obbeTix", "ARG_CATEGORY_ID"),
            arguments = listOf(navArgument("ARG_CATEGORY_ID") { type = NavType.StringType; nullable = true }),
        ) { backStackEntry ->
            val categoryId = backStackEntry.arguments?.getString("ARG_CATEGORY_ID")
            val viewModel = koinViewModel<AndroidObbeTixCompositeViewModel>()
            // Here the list view model sits directly on the composite view model instead of behind
            // sharedViewModel as on the list routes.
            val listViewModel = viewModel.couponsAndRebatesListViewModel
            val state by listViewModel.viewStateFlow.collectAsState(listViewModel.viewState)
            // Unlike the list routes, this bottomSheet renderer ignores the sheet id, so whatever
            // sheet the view state names shows the list state's sheet content.
            CouponScreen(
                viewModel = viewModel,
                arguments = ObbeTixCompositeArguments(categoryId),
                navigationRouter = navigationRouter,
                bottomSheet = { _ ->
                    state.BottomSheetContent()
                },
            ) {
                ObbeTixScreen(viewModel = viewModel, couponsAndRebatesListViewState = state)
            }
        }

        // Coupon id and storeLocatorEnabled go in the first list and the landing page id in the
        // second; the cashback route below uses the same argument layout under another base path.
        composable(
            route = CouponDestination.CouponDetails.routeWithMixedArguments(
                "coupon/couponDetails",
                listOf("ARG_COUPON_ID", "storeLocatorEnabled"),
                listOf("briveTecPageId")
            ),
            arguments = listOf(
                navArgument("ARG_COUPON_ID") { type = NavType.StringType },
                navArgument("briveTecPageId") {
                    // Nullable, so a route without a landing page id still matches and getString
                    // returns null.
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("storeLocatorEnabled") { type = NavType.BoolType }
            )
        ) { backStackEntry ->
            val couponId = backStackEntry.arguments?.getString("ARG_COUPON_ID")
            // If the arguments hold no coupon id, the let block is skipped and this destination
            // composes nothing.
            couponId?.let {
                // Bundle.getBoolean returns false for a missing key, so the `?: true` fallback
                // only applies when the arguments bundle itself is null.
                val storeLocatorEnabled =
                    backStackEntry.arguments?.getBoolean("storeLocatorEnabled") ?: true
                val viewModel = koinViewModel<AndroidCouponDetailsViewModel>()
                val briveTecId = backStackEntry.arguments?.getString("briveTecPageId")
                // The brand landing page id is only passed on when it is not blank
                val landingPageIdMap = if (!briveTecId.isNullOrBlank()) {
                    // For example, null, "" or "  " give an empty map, while "p1" gives a map with
                    // the single entry briveTecPageId to "p1".
                    mapOf("briveTecPageId" to briveTecId)
                } else {
                    mapOf()
                }
                // isRebate = false marks this as a plain coupon; the cashback route passes true to
                // the same view model and screen.
                CouponScreen(
                    viewModel = viewModel,
                    arguments = CouponDetailsArguments(
                        couponId = couponId,
                        isRebate = false,
                        screenAttributes = landingPageIdMap,
                        storeLocatorEnabled = storeLocatorEnabled
                    ),
                    navigationRouter = navigationRouter,
                    topBar = {
                        AndroidUsersCurrentStoreView(viewModel = viewModel.usersCurrentStoreViewModel)
                    },
                ) {
                    CouponDetailsScreen(viewModel = viewModel)
                }
            }
        }

        // Same arguments as the coupon details route; only the base path and the isRebate flag
        // differ.
        composable(
            route = CouponDestination.CashbackDetails.routeWithMixedArguments(
                "coupon/cashbackDetails",
                listOf("ARG_COUPON_ID", "storeLocatorEnabled"),
                listOf("briveTecPageId")
            ),
            arguments = listOf(
                navArgument("ARG_COUPON_ID") { type = NavType.StringType },
                navArgument("briveTecPageId") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("storeLocatorEnabled") { type = NavType.BoolType }
            )
        ) { backStackEntry ->
            val couponId = backStackEntry.arguments?.getString("ARG_COUPON_ID")
            couponId?.let {
                // As on the coupon details route, true is only the fallback for a null arguments
                // bundle, not for a missing key.
                val storeLocatorEnabled =
                    backStackEntry.arguments?.getBoolean("storeLocatorEnabled") ?: true
                // Cashback details share the coupon details screen and view model; isRebate
                // = true is the only argument that differs from the coupon details route.
                val viewModel = koinViewModel<AndroidCouponDetailsViewModel>()
                val briveTecId = backStackEntry.arguments?.getString("briveTecPageId")
                // The brand landing page id is only passed on when it is not blank
                val landingPageIdMap = if (!briveTecId.isNullOrBlank()) {
                    mapOf("briveTecPageId" to briveTecId)
                } else {
                    mapOf()
                }
                // Besides isRebate, these arguments are built exactly as on the coupon details
                // route.
                CouponScreen(
                    viewModel = viewModel,
                    arguments = CouponDetailsArguments(
                        couponId = couponId,
                        isRebate = true,
                        screenAttributes = landingPageIdMap,
                        storeLocatorEnabled = storeLocatorEnabled
                    ),
                    navigationRouter = navigationRouter,
                    topBar = {
                        AndroidUsersCurrentStoreView(viewModel = viewModel.usersCurrentStoreViewModel)
                    },
                ) {
                    CouponDetailsScreen(viewModel = viewModel)
                }
            }
        }
    }
}

/**
 * [SwiftlyScreen] with the coupon graph's optional [topBar] above the content and the sheet whose id
 * the view state's bottom sheet names drawn by [bottomSheet].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun <A : Arguments, I, V : ScreenViewState<*>, E> CouponScreen(
    viewModel: MviViewModelWrapper<A, I, V, E>,
    arguments: A,
    navigationRouter: BaseNavigationRouter,
    topBar: (@Composable () -> Unit)? = null,
    bottomSheet: (@Composable (String) -> Unit)? = null,
    content: @Composable (V) -> Unit,
) {
    // SwiftlyScreen receives the view model, the arguments and the router, and calls this lambda
    // with the current view state.
    SwiftlyScreen(viewModel, arguments, navigationRouter) { viewState ->
        Column {
            // Invoking the top bar inside the Column places it above the content; when it is null,
            // the content starts at the top.
            topBar?.invoke()
            content(viewState)
        }
        // The sheet is built outside the Column, so it is not laid out beneath the page content.
        val sheetViewState = viewState.commonViewState.bottomSheetViewState
        // Both checks are needed: a page without a renderer never shows a sheet, and a renderer
        // alone draws nothing until the view state names a sheet.
        if (bottomSheet != null && sheetViewState != null) {
            // rememberModalBottomSheetState is only called inside this branch, so its state is
            // created when a sheet appears and dropped when the sheet state goes null;
            // skipPartiallyExpanded = true opens the sheet fully without a half-height stop.
            SwiftlyBottomSheet(
                state = sheetViewState,
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                content = { bottomSheet(sheetViewState.id) },
            )
        }
    }
}
