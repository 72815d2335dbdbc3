/*
 * Turns navigation events for this feature's screens into route strings on a NavController.
 * canHandle claims an event by the type of its screen, then handleFullScreen matches the concrete
 * screen subtype, builds a path from a fixed base plus name-value pairs through
 * composePathWithQueryString, and passes it to navigateSafe. Optional fields go through let so
 * that listOfNotNull drops them. The handler keeps no state beyond its route, so each call depends
 * only on the entry it is given.
 */
package com.caltano.platform.compose.priretix.navigation

import androidx.navigation.NavController
import com.caltano.platform.feature.priretix.presentation.navigation.PrireTixScreen
import com.caltano.platform.feature.priretix.presentation.navigation.PrireTixScreen.AddNewAddress
import com.caltano.platform.feature.priretix.presentation.navigation.PrireTixScreen.DeliverySavedAddresses
import com.caltano.platform.feature.priretix.presentation.navigation.PrireTixScreen.EditAddress
import com.caltano.platform.feature.priretix.presentation.navigation.PrireTixScreen.PrireTix
import com.caltano.platform.feature.priretix.presentation.navigation.PrireTixScreen.StoreDetails
import com.caltano.platform.feature.priretix.presentation.navigation.PrireTixScreen.StoreLocatorMap
import com.caltano.platform.feature.priretix.presentation.navigation.PrireTixScreen.StoreSearch
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.composePathWithQueryString
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry

/**
 * Routes every PrireTixScreen entry to a string route under "prireTix",
 * carrying the screen's fields as query parameters.
 */
public class PrireTixNavigationEventHandler : BaseNavigationEventHandler() {
    /**
     * Constant route name for the base class; every path below is its own literal and is not built
     * from this value.
     */
    override val route: String = "prireTix"

    /**
     * This accepts any PrireTixScreen, but handleFullScreen returns false for subtypes
     * without a branch, so a claimed event can still go unhandled.
     */
    override fun canHandle(event: NavigationEvent): Boolean =
        event.screen.screen is PrireTixScreen

    /**
     * Each branch returns true right after calling navigateSafe, so true means a route was issued,
     * not what navigateSafe did with it.
     */
    override fun handleFullScreen(
        screenEntry: ScreenEntry,
        navController: NavController,
    ): Boolean = when (val screen = screenEntry.screen) {
        is StoreSearch -> {
            // listOf means all three parameters are always sent; only the fulfillment method is
            // reduced to its name property.
            navController.navigateSafe(
                PrireTixDestination.StoreSearch.composePathWithQueryString(
                    "prireTix/storeSearch",
                    listOf(
                        "fulfillmentMethod" to screen.fulfillmentMethod.name,
                        "searchUserLocation" to screen.searchUserLocation,
                        "showFlyers" to screen.showFlyersButton,
                    ),
                    false,
                ),
            )
            true
        }
        is StoreLocatorMap -> {
            // A null latitude or longitude yields null from let and is dropped, so the path omits
            // it; a value is widened to Double first, so 45 is sent as "45.0". This is the only
            // branch passing true as the last argument.
            navController.navigateSafe(
                PrireTixDestination.StoreLocatorMap.composePathWithQueryString(
                    "prireTix/storeLocatorMap",
                    listOfNotNull(
                        "fulfillmentMethod" to screen.fulfillmentMethod.name,
                        screen.latitude?.let { "latitude" to it.toDouble().toString() },
                        screen.longitude?.let { "longitude" to it.toDouble().toString() },
                        "searchAll" to screen.searchAllStores,
                    ),
                    true,
                ),
            )
            true
        }
        is StoreDetails -> {
            // storeId and showFlyers are always present; fulfillment method is passed as the value
            // itself, not its name.
            navController.navigateSafe(
                PrireTixDestination.StoreDetailsV2.composePathWithQueryString(
                    "fulfillmentSelector/storeDetailsV2",
                    listOfNotNull(
                        "storeId" to screen.storeId,
                        "showFlyers" to screen.showFlyersButton,
                        screen.fulfillmentMethod?.let { "fulfillmentMethod" to it },
                        screen.searchQueryLatitude?.let { "latitude" to it.toDouble().toString() },
                        screen.searchQueryLongitude?.let { "longitude" to it.toDouble().toString() },
                    ),
                    false,
                ),
            )
            true
        }
        is PrireTix -> {
            // When fulfillmentMethod is null, no parameter is added for it, while the three button
            // flags are always sent.
            navController.navigateSafe(
                PrireTixDestination.PrireTix.composePathWithQueryString(
                    "prireTix/prireTix",
                    listOfNotNull(
                        screen.fulfillmentMethod?.let { "fulfillmentMethod" to it.name },
                        "showFlyers" to screen.showFlyersButton,
                        "showSkip" to screen.showSkipButton,
                        "showWaysToShopButtons" to screen.showWaysToShopButtons,
                    ),
                    false,
                ),
            )
            true
        }
        is AddNewAddress -> {
            // Shares the addressInput base with EditAddress but adds no query, so no
            // deliveryAddressId reaches the route.
            navController.navigateSafe("prireTix/addressInput")
            true
        }
        is EditAddress -> {
            // deliveryAddressId is the only parameter, and it is what separates editing from
            // adding in the route.
            navController.navigateSafe(
                PrireTixDestination.AddressInput.composePathWithQueryString(
                    "prireTix/addressInput",
                    listOf("deliveryAddressId" to screen.deliveryAddressId),
                    false,
                ),
            )
            true
        }
        is DeliverySavedAddresses -> {
            navController.navigateSafe("prireTix/deliverySavedAddresses")
            true
        }
        else -> false
    }
}
