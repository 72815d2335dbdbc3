/*
 * Builds a nested navigation graph under the route "flyerfullscreen" with three destinations: the
 * fullscreen flyer, all products and all coupons. Each destination reads its arguments from the
 * back stack entry's bundle, gets its view model from Koin and draws its screen. The fullscreen
 * and coupons destinations pass typed arguments through SwiftlyScreen and share ScreenBottomSheet,
 * which draws a sheet only while the common view state holds one. Lists of UPCs or coupon ids
 * arrive as one string that is decoded and then split at commas.
 */
package com.caltano.platform.compose.flyers.navigation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.caltano.platform.compose.flyers.allcoupons.ViewAllCouponsScreen
import com.caltano.platform.compose.flyers.allproducts.ViewAllProductsScreen
import com.caltano.platform.compose.flyers.bottomsheet.FlyerCouponBottomSheetContent
import com.caltano.platform.compose.flyers.bottomsheet.FlyerFullscreenItemBottomSheetContent
import com.caltano.platform.compose.flyers.fullscreen.FullscreenFlyerScreen
import com.caltano.platform.componentlibrary.compose.container.swiftlybottomsheet.SwiftlyBottomSheet
import com.caltano.platform.compose.loyalty.coupons.ext.BottomSheetContent
import com.caltano.platform.flyers.presentation.allcoupons.AndroidViewAllCouponsViewModel
import com.caltano.platform.flyers.presentation.allcoupons.ViewAllCouponsArguments
import com.caltano.platform.flyers.presentation.allproducts.AndroidViewAllProductsViewModel
import com.caltano.platform.flyers.presentation.api.FullscreenFlyerStartEvent
import com.caltano.platform.flyers.presentation.fullscreen.AndroidFullscreenFlyerViewModel
import com.caltano.platform.flyers.presentation.fullscreen.FullscreenFlyerArguments
import com.caltano.platform.framework.compose.views.SwiftlyScreen
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.decode
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.routeWithMixedArguments
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.routeWithQueryString
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.androidx.compose.koinViewModel

/**
 * Add flyer fullscreen Navigation to nav host
 *
 * @receiver NavGraphBuilder
 * @param navigationRouter BaseNavigationRouter
 * @param startEvent FullscreenFlyerStartEvent.FlyerFullscreenStartEvent
 */
public fun NavGraphBuilder.addFlyerFullscreenNavigation(
    navigationRouter: BaseNavigationRouter,
    startEvent: FullscreenFlyerStartEvent.FlyerFullscreenStartEvent,
) {
    // The fullscreen composable builds its route from the same base string as startDestination, so
    // entering the graph at "flyerfullscreen" opens the fullscreen flyer.
    navigation(
        startDestination = "flyerfullscreen/fullscreen",
        route = "flyerfullscreen",
    ) {
        composable(
            route = FlyerFullscreenDestination.FullscreenFlyer.routeWithQueryString(
                "flyerfullscreen/fullscreen",
                "storeId",
                "flyerId",
                "pageIndex",
                "couponId",
                "tapTargetId"
            ),
            // Defaults come from the start event so the graph can be entered directly
            arguments = listOf(
                navArgument("storeId") {
                    type = NavType.StringType
                    // The defaults are read from startEvent once, when this graph is built, so any
                    // later navigation that leaves out an argument gets the start event's values.
                    defaultValue = startEvent.storeId
                },
                navArgument("flyerId") {
                    type = NavType.StringType
                    defaultValue = startEvent.flyerId
                },
                navArgument("pageIndex") {
                    type = NavType.IntType
                    defaultValue = startEvent.pageIndex
                },
                navArgument("couponId") {
                    // Navigation accepts a null default only for an argument marked nullable, so
                    // this line lets the start event carry no coupon id.
                    nullable = true
                    type = NavType.StringType
                    defaultValue = startEvent.couponId
                },
                navArgument("tapTargetId") {
                    nullable = true
                    type = NavType.StringType
                    defaultValue = startEvent.tapTargetId
                },
            )
        ) { entry ->
            val storeId = entry.arguments?.getString("storeId")
            val flyerId = entry.arguments?.getString("flyerId")
            val couponId = entry.arguments?.getString("couponId")
            val tapTargetId = entry.arguments?.getString("tapTargetId")
            // getInt gives 0 for a missing key, so pageIndex is null only when the whole bundle is
            // missing, and then the ?: 0 below also gives page 0.
            val pageIndex = entry.arguments?.getInt("pageIndex")
            // The screen and the item sheet share this one view model instance, and the coupon
            // sheet uses its flyerCouponViewModel.
            val viewModel: AndroidFullscreenFlyerViewModel = koinViewModel()

            SwiftlyScreen(
                viewModel = viewModel,
                arguments =
                    FullscreenFlyerArguments(
                        pageIndex = pageIndex ?: 0,
                        storeId = storeId ?: "",
                        flyerId = flyerId ?: "",
                        couponId = couponId,
                        tapTargetId = tapTargetId,
                    ),
                navigationRouter = navigationRouter,
            ) { viewState ->
                FullscreenFlyerScreen(viewState)
                // The sheet id picks the content, and an id matching neither branch opens a sheet
                // with nothing in it.
                ScreenBottomSheet(viewState.commonViewState) { sheetContentId ->
                    when (sheetContentId) {
                        "flyer_coupon_bottom_sheet_id" -> FlyerCouponBottomSheetContent(
                            viewModel = viewModel.flyerCouponViewModel
                        )
                        "flyer_fullscreen_bottom_sheet_id" -> FlyerFullscreenItemBottomSheetContent(
                            viewModel = viewModel
                        )
                    }
                }
            }
        }

        composable(
            FlyerFullscreenDestination.ViewAllProducts.routeWithQueryString("flyerfullscreen/viewAllProducts", "upcs", "storeId"),
            arguments = listOf(
                navArgument("storeId") {
                    // storeId has no default, so it is null when the route leaves it out.
                    type = NavType.StringType
                    // The products of a flyer may have no store.
                    nullable = true
                },
                navArgument("upcs") {
                    // upcs is neither nullable nor defaulted, so every navigation to this route
                    // must supply it.
                    type = NavType.StringType
                },
            ),
        ) { entry ->
            val storeId = entry.arguments?.getString("storeId")
            val upc = entry.arguments?.getString("upcs")

            // If upcs is missing, nothing is drawn; otherwise a value that decodes to "111,222"
            // becomes listOf("111", "222"), and an empty value becomes listOf("").
            upc?.let {
                // This destination skips SwiftlyScreen, so there are no SwiftlyScreen arguments
                // here and no ScreenBottomSheet.
                ViewAllProductsScreen(
                    viewModel = koinViewModel<AndroidViewAllProductsViewModel>(),
                    upcs = it.decode().split(","),
                    storeId = storeId,
                    navigationRouter = navigationRouter,
                )
            }
        }

        // couponIds is the only argument and has no default, so it must be given on every
        // navigation here.
        composable(
            route = FlyerFullscreenDestination.ViewAllCoupons.routeWithMixedArguments("flyerfullscreen/viewAllCoupons", listOf(), listOf("couponIds")),
            arguments = listOf(
                navArgument("couponIds") { type = NavType.StringType },
            ),
        ) { entry ->
            entry.arguments?.getString("couponIds")?.let { ids ->
                val viewModel = koinViewModel<AndroidViewAllCouponsViewModel>()

                // The coupon ids are decoded and split at commas like the UPCs above, and nothing
                // is drawn when the argument is missing.
                SwiftlyScreen(
                    viewModel = viewModel,
                    arguments = ViewAllCouponsArguments(couponIds = ids.decode().split(",")),
                    navigationRouter = navigationRouter,
                ) { viewState ->
                    ViewAllCouponsScreen(viewModel = viewModel)
                    // Only "BottomSheetId" gets content from the coupons list view model, and any
                    // other id opens an empty sheet.
                    ScreenBottomSheet(viewState.commonViewState) { sheetId: String ->
                        when (sheetId) {
                            "BottomSheetId" -> viewModel.couponsListViewModel.BottomSheetContent()
                        }
                    }
                }
            }
        }
    }
}

/** The screen's bottom sheet, drawn while its common view state holds one: [content] gets the sheet's id. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ScreenBottomSheet(commonViewState: CommonViewState, content: @Composable (String) -> Unit) {
    // Returning early when there is no sheet also drops the remembered sheet state below, so each
    // new sheet starts from a fresh state.
    val sheetViewState = commonViewState.bottomSheetViewState ?: return
    // skipPartiallyExpanded = true opens the sheet fully expanded, with no half-open step.
    SwiftlyBottomSheet(
        state = sheetViewState,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        content = { content(sheetViewState.id) },
    )
}
