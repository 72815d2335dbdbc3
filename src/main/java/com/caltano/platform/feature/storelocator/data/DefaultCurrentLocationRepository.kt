/*
 * Wraps the Android location source's current position in a successful Outcome for callers that
 * work with Outcome results.
 */
package com.caltano.platform.feature.storelocator.data

import com.caltano.platform.feature.storedirectory.data.AndroidLocationDataSource
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.util.coordinates.SwiftlyLatLong

public class DefaultCurrentLocationRepository(
  private val locationDataSource: AndroidLocationDataSource
) {

  public suspend fun getCurrentLocation(): Outcome<SwiftlyLatLong?, Error> {
    // This method never builds an Error outcome: a null location still returns Success(null), and
    // any exception from getCurrent propagates to the caller.
    return Outcome.Success(
      locationDataSource.getCurrent()
    )
  }
}
