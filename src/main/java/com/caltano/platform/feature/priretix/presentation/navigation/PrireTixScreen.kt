/*
 * Declares the screens of the fulfillment selector flow as a sealed hierarchy. Each screen carries
 * the arguments its destination needs and a ScreenName fixed by its constructor. Screen names are
 * not unique per class: two address screens report EditAddress and two others report PrireTix. So
 * the class, not the name, tells them apart.
 */
package com.caltano.platform.feature.priretix.presentation.navigation

import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.ui.navigation.NavigationScreen
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod

public sealed class PrireTixScreen(
    override val screenName: ScreenName,
) : NavigationScreen {
    /** The address form, empty: it shares the edit screen's route and name. */
    public data object AddNewAddress : PrireTixScreen(ScreenName.EditAddress)

    /** The shopper's saved delivery addresses, within the ways-to-shop flow. */
    public data object DeliverySavedAddresses : PrireTixScreen(ScreenName.PrireTix)

    public data class EditAddress(
        val deliveryAddressId: String,
    ) : PrireTixScreen(ScreenName.EditAddress)

    public data class PrireTix(
        val fulfillmentMethod: FulfillmentMethod?,
        val showFlyersButton: Boolean,
        val showSkipButton: Boolean,
        val showWaysToShopButtons: Boolean,
    ) : PrireTixScreen(ScreenName.PrireTix)

    /**
     * Takes the fulfillment method as a name string rather than the enum. This matches
     * StartStoreDetails, which the routing-link handler fills with the enum's name.
     */
    public data class StoreDetails(
        val storeId: String,
        val fulfillmentMethod: String?,
        val searchQueryLatitude: Double?,
        val searchQueryLongitude: Double?,
        val showFlyersButton: Boolean,
    ) : PrireTixScreen(ScreenName.StoreDetailsV2)

    public data class StoreLocatorMap(
        val latitude: Double?,
        val longitude: Double?,
        val fulfillmentMethod: FulfillmentMethod,
        val searchAllStores: Boolean,
    ) : PrireTixScreen(ScreenName.PrireTixMap)

    public data class StoreSearch(
        val fulfillmentMethod: FulfillmentMethod,
        val searchUserLocation: Boolean,
        val showFlyersButton: Boolean,
    ) : PrireTixScreen(ScreenName.FulfillmentStoreSearch)
}
