/*
 * Models a data-source outcome as either a success carrying a SwiftlyLatLong or an error carrying
 * a possibly null exception.
 */
package com.caltano.platform.feature.storedirectory.data

import com.caltano.platform.util.coordinates.SwiftlyLatLong

public interface DataSourceResult<out S, out E> {

  public data class Success<S>(
    val data: SwiftlyLatLong
  ) : DataSourceResult<S, Nothing>

  public data class Error<E>(
    val error: Exception?
  ) : DataSourceResult<Nothing, E>
}
