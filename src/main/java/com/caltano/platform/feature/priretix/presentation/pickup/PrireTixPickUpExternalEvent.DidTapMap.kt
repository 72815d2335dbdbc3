package com.caltano.platform.feature.priretix.presentation.pickup

import com.caltano.platform.util.coordinates.SwiftlyLatLong

/**
 * Coordinates may be null, so handlers must cope with a positionless tap.
 */
data class DidTapMap(
    val coordinates: SwiftlyLatLong?,
) : PrireTixPickUpExternalEvent()
