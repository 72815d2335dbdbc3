package com.caltano.platform.feature.priretix.presentation.instore

import com.caltano.platform.util.coordinates.SwiftlyLatLong

/**
 * Coordinates are nullable, so a tap may arrive without any position.
 */
public data class DidTapMap(
    val coordinates: SwiftlyLatLong?
) : PrireTixInStoreExternalEvent()
