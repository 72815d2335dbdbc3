/*
 * Gives each ways-to-shop screen a fixed path that callers navigate by; all but one sit under the
 * "prireTix/" prefix.
 */
package com.caltano.platform.compose.priretix.navigation

import com.caltano.platform.framework.ui.navigation.NavigationDestination

/**
 * Destinations of the ways-to-shop (PrireTix) graph; a destination is named by its route.
 */
sealed class PrireTixDestination(override val route: String) : NavigationDestination {
    override val name: String
        get() = route

    data object PrireTix : PrireTixDestination("prireTix/prireTix")

    data object StoreSearch : PrireTixDestination("prireTix/storeSearch")

    data object StoreLocatorMap : PrireTixDestination("prireTix/storeLocatorMap")

    /**
     * Its path starts with "fulfillmentSelector/", not "prireTix/", unlike every other destination
     * here.
     */
    data object StoreDetailsV2 : PrireTixDestination("fulfillmentSelector/storeDetailsV2")

    data object AddressInput : PrireTixDestination("prireTix/addressInput")

    data object DeliverySavedAddresses : PrireTixDestination("prireTix/deliverySavedAddresses")
}
