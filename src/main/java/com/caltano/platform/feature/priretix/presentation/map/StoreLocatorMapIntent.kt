/*
 * Inputs the store locator map screen sends its view model. Data objects are plain taps, and data
 * classes carry a store id or a position.
 */
package com.caltano.platform.feature.priretix.presentation.map

import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.util.coordinates.SwiftlyLatLong

/** What the store locator map screen asks of its view model. */
sealed class StoreLocatorMapIntent {
    /**
     * The new map centre as two raw degree values, not as a SwiftlyLatLong.
     */
    data class OnMapMoved(val latitude: Double, val longitude: Double) : StoreLocatorMapIntent()

    data class OnMapMarkerSelected(val storeId: String) : StoreLocatorMapIntent()

    data object OnMapClicked : StoreLocatorMapIntent()

    data object OnSetMyStorePressed : StoreLocatorMapIntent()

    /**
     * The matching DidPressStoreDetails event has these three fields plus showFlyersButton, which
     * this intent does not carry.
     */
    data class OnStoreDetailsPressed(
        val storeId: String,
        val fulfillmentMethod: FulfillmentMethod,
        val coordinates: SwiftlyLatLong?,
    ) : StoreLocatorMapIntent()

    data class OnExternalNavigationPressed(val storeId: String) : StoreLocatorMapIntent()

    data object OnUserLocationTapped : StoreLocatorMapIntent()

    data object OnNoPermissionsDialogNotNowPressed : StoreLocatorMapIntent()

    data object OnNoPermissionsDialogSystemSettingsPressed : StoreLocatorMapIntent()

    data object OnEmptyCartConfirmPressed : StoreLocatorMapIntent()
}
