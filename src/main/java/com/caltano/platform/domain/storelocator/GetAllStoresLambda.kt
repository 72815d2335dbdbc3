/*
 * Wraps a remote all-stores fetch for a fixed query as a suspend callable.
 */
package com.caltano.platform.domain.storelocator

internal class GetAllStoresLambda(
    private val interactor: DefaultStoreLocatorInteractor,
    private val query: String
) {
    suspend operator fun invoke() =
        interactor.repository.remoteDataSource.getAllStores(query)
}
