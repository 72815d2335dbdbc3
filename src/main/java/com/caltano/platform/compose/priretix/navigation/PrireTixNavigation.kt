/*
 * Registers six navigation destinations for choosing how and where to shop, picking a store, and
 * entering delivery addresses. Each destination reads its route arguments from the back stack
 * entry's Bundle, turns them into an arguments object, gets its view model from Koin, and hands
 * both to SwiftlyScreen or SwiftlyListScreen together with the shared navigationRouter. The
 * content lambda then draws the screen from the view state it receives. The argument names in each
 * routeWithQueryString call, each navArgument, and each Bundle lookup must match, because the same
 * keys are used at all three points.
 */
package com.caltano.platform.compose.priretix.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.navigation.NavGraphBuilder
import com.caltano.platform.compose.priretix.storedetails.StoreDetailsScreen
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation

import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.molecule.swiftlysearchbar.SwiftlySearchBar
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.compose.priretix.map.StoreLocatorMapScreen
import com.caltano.platform.compose.priretix.screen.DeliverySavedAddressesScreen
import com.caltano.platform.compose.priretix.screen.PrireTixScreen
import com.caltano.platform.compose.priretix.screen.InputDeliveryAddressScreen
import com.caltano.platform.compose.priretix.screen.SuggestedDeliveryAddressScreen
import com.caltano.platform.compose.priretix.storesearch.PrireTixStoreSearchContent
import com.caltano.platform.feature.priretix.presentation.PrireTixArguments
import com.caltano.platform.feature.priretix.presentation.savedaddresses.DeliverySavedAddressesArguments
import com.caltano.platform.feature.priretix.presentation.savedaddresses.InputDeliveryAddressArguments
import com.caltano.platform.feature.priretix.presentation.storedetails.StoreDetailsArgumentsV2
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchScreenArguments
import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapArguments
import com.caltano.platform.framework.compose.views.SwiftlyListScreen
import com.caltano.platform.framework.compose.views.SwiftlyScreen
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.decode
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.routeWithQueryString
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.priretix.presentation.AndroidPrireTixViewModel
import com.caltano.platform.priretix.presentation.delivery.AndroidInputDeliveryAddressViewModel
import com.caltano.platform.priretix.presentation.map.AndroidStoreLocatorMapViewModel
import com.caltano.platform.priretix.presentation.savedaddresses.AndroidDeliverySavedAddressesViewModel
import com.caltano.platform.priretix.presentation.storedetails.AndroidStoreDetailsViewModelV2
import com.caltano.platform.priretix.presentation.storesearch.AndroidFulfillmentStoreSearchScreenViewModel
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.util.testTag.TestTag

import org.koin.androidx.compose.koinViewModel

/**
 * Registers a nested "prireTix" graph with the selector and store search destinations.
 * The four destinations after it are added to the receiver graph itself, not to the nested graph.
 */
fun NavGraphBuilder.addPrireTixNavigation(
    navigationRouter: BaseNavigationRouter,
    startEvent: ExternalEvent
) {
    // Navigating to the "prireTix" route opens the destination named by
    // startDestination.
    navigation(
        startDestination = "prireTix/prireTix",
        route = "prireTix"
    ) {
        // The names after the base path must match the navArgument entries below and the Bundle
        // keys read in the body, or a value set by a caller never reaches PrireTixArguments.
        composable(
            route = PrireTixDestination.PrireTix.routeWithQueryString(
                "prireTix/prireTix",
                "fulfillmentMethod",
                "showFlyers",
                "showSkip",
                "showWaysToShopButtons"
            ),
            arguments = listOf(
                navArgument("fulfillmentMethod") {
                    // This argument is nullable and has no default. When the method is missing,
                    // the Bundle yields null, the let block is skipped, and PrireTixArguments gets
                    // a null method.
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("showFlyers") {
                    // When the route leaves out showFlyers, the default of true applies. The same
                    // goes for the other boolean defaults here, which are false for showSkip and
                    // true for showWaysToShopButtons.
                    type = NavType.BoolType
                    defaultValue = true
                },
                navArgument("showSkip") {
                    type = NavType.BoolType
                    defaultValue = false
                },
                navArgument("showWaysToShopButtons") {
                    type = NavType.BoolType
                    defaultValue = true
                },
            )
        ) { backStackEntry ->
            val viewModel: AndroidPrireTixViewModel = koinViewModel()
            // Bundle.getBoolean returns false for a missing key, so the elvis fallbacks apply only
            // when the whole arguments bundle is null. Keep them equal to the navArgument defaults
            // above.
            // Java constructor, so positional: method, flyers, skip, ways-to-shop buttons.
            val arguments = PrireTixArguments(
                backStackEntry.arguments?.getString("fulfillmentMethod")
                    ?.let { FulfillmentMethod.fromName(it) },
                backStackEntry.arguments?.getBoolean("showFlyers") ?: true,
                backStackEntry.arguments?.getBoolean("showSkip") ?: false,
                backStackEntry.arguments?.getBoolean("showWaysToShopButtons") ?: true
            )
            // The same viewModel instance goes to SwiftlyScreen and to PrireTixScreen, so the
            // screen and its host share one view state and one event target.
            SwiftlyScreen(
                viewModel = viewModel,
                arguments = arguments,
                navigationRouter = navigationRouter
            ) { viewState ->
                PrireTixScreen(
                    viewModel = viewModel,
                    viewState = viewState
                )
            }
        }
        // This route lists three argument names, and the store search body reads exactly those
        // three keys back from the Bundle.
        composable(
            route = PrireTixDestination.StoreSearch.routeWithQueryString(
                "prireTix/storeSearch",
                "fulfillmentMethod",
                "searchUserLocation",
                "showFlyers",
            ),
            arguments = listOf(
                navArgument("fulfillmentMethod") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("searchUserLocation") {
                    type = NavType.BoolType
                    defaultValue = false
                },
                navArgument("showFlyers") {
                    type = NavType.BoolType
                    defaultValue = true
                },
            )
        ) { backStackEntry ->
            val viewModel: AndroidFulfillmentStoreSearchScreenViewModel = koinViewModel()
            // The method name is converted with FulfillmentMethod.fromName only when the string is
            // present, the same way as on the selector destination.
            val fulfillmentMethod = backStackEntry.arguments?.getString("fulfillmentMethod")
                ?.let { FulfillmentMethod.fromName(it) }
            // The true fallback matches the showFlyers default declared above.
            val showFlyers = backStackEntry.arguments?.getBoolean("showFlyers") ?: true
            // The false fallback matches the searchUserLocation default declared above.
            val searchUserLocation = backStackEntry.arguments?.getBoolean("searchUserLocation") ?: false
            // The requester is remembered, so recompositions reuse the one instance that the
            // search bar modifier and the LaunchedEffect both refer to.
            val focusRequester = remember { FocusRequester() }
            // This flag lives in plain remember, so it lasts as long as this destination's
            // composition. Setting it to true later removes the focus effect from composition.
            var focusRequestedState by remember { mutableStateOf(false) }
            // Java constructor, so positional: method, location flag, flyers flag.
            val arguments = FulfillmentStoreSearchScreenArguments(
                fulfillmentMethod,
                searchUserLocation,
                showFlyers
            )

            // The content lambda's parameter it is the store search view state, used for both the
            // search bar and the results.
            SwiftlyScreen(
                viewModel = viewModel,
                arguments = arguments,
                navigationRouter = navigationRouter,
            ) {
                // The search bar sits above the results.
                Column {
                    // The focusRequester modifier attaches the requester to this bar. Without it,
                    // requestFocus below would have no node to focus.
                    SwiftlySearchBar(
                        state = it.searchBarViewState,
                        modifier = Modifier
                            .padding(vertical = SwiftlySpacing.verticalSpacing)
                            .focusRequester(focusRequester)
                            .testTag(TestTag.SwiftlySearchBarDefault)
                    )
                    // Focus the search bar only the first time the screen is shown
                    if (!focusRequestedState) {
                        // LaunchedEffect runs after the composition is applied, so by the time
                        // requestFocus runs the modifier above is already attached. Calling
                        // requestFocus directly during composition would fail because the
                        // requester is not yet bound to a node.
                        LaunchedEffect(focusRequester) {
                            focusRequester.requestFocus()
                            // Setting the flag triggers a recomposition where the if block is
                            // skipped. This drops the effect, which has already finished, so focus
                            // is not requested again on later recompositions.
                            focusRequestedState = true
                        }
                    }
                    // The results get the whole view state and a separate child view model taken
                    // from the screen's view model.
                    PrireTixStoreSearchContent(
                        screenViewState = it,
                        storeSearchResultViewModel = viewModel.storeSearchResultViewModel
                    )
                }
            }
        }
    }
    // This destination sits outside the nested graph, so it is reached by its own route, not
    // through "prireTix".
    composable(
        route = PrireTixDestination.AddressInput.routeWithQueryString(
            "prireTix/addressInput",
            "deliveryAddressId"
        ),
        arguments = listOf(
            navArgument("deliveryAddressId") {
                // The address id is nullable with no default, so the route can be opened without
                // it.
                type = NavType.StringType
                nullable = true
            },
        )
    ) { backStackEntry ->
        val viewModel: AndroidInputDeliveryAddressViewModel = koinViewModel()
        // A missing id becomes an empty string, because InputDeliveryAddressArguments is built
        // here with a non-null value.
        val deliveryAddressId = backStackEntry.arguments?.getString("deliveryAddressId") ?: ""
        val arguments = InputDeliveryAddressArguments(
            deliveryAddressId = deliveryAddressId
        )
        SwiftlyScreen(
            viewModel = viewModel,
            arguments = arguments,
            navigationRouter = navigationRouter,
        ) {
            // The suggestedAddressReceived flag in the view state picks which screen is drawn. The
            // suggested screen gets a child view model instead of this view state.
            if (it.suggestedAddressReceived) {
                SuggestedDeliveryAddressScreen(
                    viewModel = viewModel.suggestedDeliveryAddressViewModel
                )
            } else {
                InputDeliveryAddressScreen(
                    inputDeliveryAddressViewState = it
                )
            }
        }
    }
    // This route is fixed and has no arguments, so the saved addresses screen always starts from
    // the same arguments value.
    composable(
        route = "prireTix/deliverySavedAddresses"
    ) { backStackEntry ->

        val viewModel: AndroidDeliverySavedAddressesViewModel = koinViewModel()
        // DeliverySavedAddressesArguments is used as a value without a constructor call.
        val arguments = DeliverySavedAddressesArguments
        // The view state is collected here, with the view model's current viewState as the
        // starting value, because the bottomBar lambda sits outside the content lambda that
        // receives viewState.
        val screenViewState by viewModel.viewStateFlow.collectAsState(viewModel.viewState)

        // The bottomBar lambda passes its BoxScope receiver and the collected state to
        // SavedAddressesButtonLambda. The list content holds the whole screen as a single item.
        SwiftlyListScreen(
            viewModel = viewModel,
            arguments = arguments,
            navigationRouter = navigationRouter,
            // The confirm (or add first address) button floats below the list.
            bottomBar = { Box { SavedAddressesButtonLambda(this, screenViewState) } },
        ) { viewState ->
            item {
                DeliverySavedAddressesScreen(
                    viewState = viewState
                )
            }
        }
    }

    // The base path starts with "fulfillmentSelector/" rather than the "prireTix/" prefix used
    // elsewhere. Callers building this route must use that exact base.
    composable(
        route = PrireTixDestination.StoreDetailsV2.routeWithQueryString(
            "fulfillmentSelector/storeDetailsV2",
            "storeId",
            "fulfillmentMethod",
            "latitude",
            "longitude",
            "showFlyers"
        ),
        arguments = listOf(
            navArgument("storeId") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("fulfillmentMethod") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("latitude") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("longitude") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("showFlyers") {
                type = NavType.BoolType
                defaultValue = true
            }
        )
    ) { backStackEntry ->
        val storeId: String? = backStackEntry.arguments?.getString("storeId")
        // The method stays a raw string here and is not converted with FulfillmentMethod.fromName.
        // StoreDetailsArgumentsV2 takes it as given.
        val fulfillmentMethod = backStackEntry.arguments?.getString("fulfillmentMethod")
        // The coordinates arrive as strings and are parsed here. For example, "45.5" becomes 45.5,
        // while a missing or non-numeric value such as "abc" becomes null.
        val latitude = backStackEntry.arguments?.getString("latitude")?.toDoubleOrNull()
        val longitude = backStackEntry.arguments?.getString("longitude")?.toDoubleOrNull()
        // The true fallback matches the showFlyers default, and the value is passed on as
        // showFlyersButton.
        val showFlyers = backStackEntry.arguments?.getBoolean("showFlyers") ?: true
        val viewModel: AndroidStoreDetailsViewModelV2 = koinViewModel()
        // The screen is drawn only when storeId is present. Without it, the destination composes
        // nothing, although the view model has already been obtained above.
        storeId?.let {
            val arguments = StoreDetailsArgumentsV2(
                searchQueryLatitude = latitude,
                searchQueryLongitude = longitude,
                storeId = storeId,
                fulfillmentMethod = fulfillmentMethod,
                showFlyersButton = showFlyers
            )
            // The content lambda passes its view state straight to StoreDetailsScreen.
            SwiftlyScreen(
                viewModel = viewModel,
                arguments = arguments,
                navigationRouter = navigationRouter
            ) { StoreDetailsScreen(it) }
        }
    }

    //Store Locator Map (PrireTix)
    composable(
        route = PrireTixDestination.StoreLocatorMap.routeWithQueryString(
            "prireTix/storeLocatorMap",
            "fulfillmentMethod",
            "latitude",
            "longitude",
            "searchAll"
        ),
        arguments = listOf(
            navArgument("fulfillmentMethod") {
                // The map arguments use the same pattern as the store details destination: a
                // nullable method and string coordinates. The difference is searchAll, which
                // defaults to false.
                type = NavType.StringType
                nullable = true
            },
            navArgument("latitude") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("longitude") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("searchAll") {
                type = NavType.BoolType
                defaultValue = false
            }
        )
    ) { backStackEntry ->
        val viewModel: AndroidStoreLocatorMapViewModel = koinViewModel()
        val arguments = StoreLocatorMapArguments(
            latitude = backStackEntry.arguments?.getString("latitude")
                ?.decode()?.toDoubleOrNull(),
            longitude = backStackEntry.arguments?.getString("longitude")
                ?.decode()?.toDoubleOrNull(),
            fulfillmentMethod = backStackEntry.arguments?.getString("fulfillmentMethod")?.let { FulfillmentMethod.fromName(it) },
            searchAllStores = backStackEntry.arguments?.getBoolean("searchAll") ?: false
        )
        // The content lambda does not use its view state parameter.
        SwiftlyScreen(
            viewModel = viewModel,
            arguments = arguments,
            navigationRouter = navigationRouter,
        ) {
            // StoreLocatorMapScreen gets the view model itself rather than a view state.
            StoreLocatorMapScreen(viewModel)
        }
    }
}
