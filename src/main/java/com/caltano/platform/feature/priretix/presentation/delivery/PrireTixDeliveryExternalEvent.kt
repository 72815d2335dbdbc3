package com.caltano.platform.feature.priretix.presentation.delivery

import com.caltano.platform.util.coordinates.SwiftlyLatLong

/**
 * Events for the host screen. Coordinates may be null, so receivers must cope without a location.
 */
sealed class PrireTixDeliveryExternalEvent {

    data class DidTapShopThisStore(val storeId: String) : PrireTixDeliveryExternalEvent()

    data class DidTapMap(val coordinates: SwiftlyLatLong?) : PrireTixDeliveryExternalEvent()

    data class DidTapStoreInfo(val coordinates: SwiftlyLatLong?, val storeId: String) : PrireTixDeliveryExternalEvent()

}
