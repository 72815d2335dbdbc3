/*
 * On invocation, sends the stored query and location to the repository's V2 search instead of
 * calling the remote source directly.
 */
package com.caltano.platform.domain.storelocator

internal class GetStoresByQueryV2Lambda(
    private val interactor: DefaultStoreLocatorInteractor,
    private val query: String,
    private val location: String
) {
    suspend operator fun invoke() =
        interactor.repository.getStoresByQueryV2(query, location)
}
