/*
 * Resolves free text to a coordinate with the geocoder, turning thrown geocoding errors into
 * Outcome errors, then asks the remote data source for stores near that coordinate. The store
 * request runs only when geocoding succeeds. A successful response is reshaped by a
 * StoresResultFactory built from the same coordinate.
 */
package com.caltano.platform.feature.storelocator.data

import com.caltano.platform.domain.store.model.GeolocationNetworkError
import com.caltano.platform.domain.store.model.GeolocationNoLocationFound
import com.caltano.platform.feature.storedirectory.data.AndroidSwiftlyGeocoder
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.flatMapSuccess
import com.caltano.platform.util.coordinates.SwiftlyLatLong
import app.storelocator2.StoresResultFactory

/**
 * Subclasses may override the open suspend methods, while the internal constructor limits
 * construction to this module.
 */
open class DefaultStoreLocatorRepository internal constructor(
    private val geocoder: AndroidSwiftlyGeocoder,
    internal val remoteDataSource: DefaultStoreLocatorRemoteDataSource,
) {
    // Geocoding failures are mapped to the matching domain errors.
    open suspend fun getCoordinateFromText(text: String): Outcome<SwiftlyLatLong, Error> =
        try {
            val sll = geocoder.fromText(text)
            Outcome.Success(sll)
        } catch (geolocationError: Throwable) {
            // Any throwable other than the two recognised geolocation errors is wrapped in
            // Error.Unknown, so its cause is kept.
            when (geolocationError) {
                is GeolocationNetworkError -> Outcome.Error(Error.Network)
                is GeolocationNoLocationFound -> Outcome.Error(Error.NotFound)
                else -> Outcome.Error(Error.Unknown(geolocationError))
            }
        }

    // Geocodes the first argument, then looks up stores around the resulting coordinate.
    open suspend fun getStoresByQueryV2(
        label: String,
        query: String?,
    ) = getCoordinateFromText(label).flatMapSuccess { coordinate ->
        getStoresResultForLatLongV2(coordinate, query)
    }

    /**
     * The caller's query arrives here as label. Limit is left null because getStoresByQueryV2
     * never passes one. The coordinate feeds both the request and the success mapper.
     */
    private suspend fun getStoresResultForLatLongV2(
        latLong: SwiftlyLatLong,
        label: String?,
        limit: Int? = null,
    ) = remoteDataSource.getStoresByLatLngV2(latLong.latitude, latLong.longitude, label, limit)
        .mapSuccess(StoresResultFactory(latLong))
}
