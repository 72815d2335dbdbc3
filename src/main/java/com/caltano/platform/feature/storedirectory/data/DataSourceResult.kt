package com.caltano.platform.feature.storedirectory.data

import com.caltano.platform.util.coordinates.SwiftlyLatLong

/**
 * Success always carries a SwiftlyLatLong; Error may carry no exception.
 */
public interface DataSourceResult<S, E> {

  public data class Success<S>(
    val data: SwiftlyLatLong
  ) : DataSourceResult<S, Unit>

  public data class Error<E>(
    val error: Exception?
  ) : DataSourceResult<Unit, E>
}
