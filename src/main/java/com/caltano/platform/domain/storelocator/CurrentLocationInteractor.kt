package com.caltano.platform.domain.storelocator

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.util.coordinates.SwiftlyLatLong

/** The device's current position; null inside the success when none can be had. */
interface CurrentLocationInteractor {
    suspend fun getCurrentLocation(): Outcome<SwiftlyLatLong?, Error>
}
