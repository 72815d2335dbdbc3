/*
 * Adds no behaviour of its own: the constructor passes the geocoder and remote data source
 * straight to DefaultStoreLocatorRepository, and every method is inherited from it unchanged.
 */
package com.caltano.platform.feature.storelocator.data;

import com.caltano.platform.feature.storedirectory.data.AndroidSwiftlyGeocoder;

import org.jetbrains.annotations.NotNull;

public final class DefaultStoreReverseGeocodingLocatorRepository extends DefaultStoreLocatorRepository {
    public DefaultStoreReverseGeocodingLocatorRepository(@NotNull AndroidSwiftlyGeocoder geocoder, @NotNull DefaultStoreLocatorRemoteDataSource remoteDataSource) {
        super(geocoder, remoteDataSource);
    }
}
