/*
 * Captures coordinates, filter and an optional limit, and on invocation passes them unchanged to
 * the remote data source's V2 coordinate store search.
 */
package com.caltano.platform.domain.storelocator

internal class GetStoresByLatLngV2Lambda(
    private val interactor: DefaultStoreLocatorInteractor,
    private val latitude: Double,
    private val longitude: Double,
    private val filter: String,
    private val limit: Int?
) {
    suspend operator fun invoke() =
        interactor.repository.remoteDataSource.getStoresByLatLngV2(
            latitude,
            longitude,
            filter,
            limit
        )
}
