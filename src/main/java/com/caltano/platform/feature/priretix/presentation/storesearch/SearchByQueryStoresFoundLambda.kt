/*
 * Forwards each GetStoresResultV2 it receives unchanged to the view model's
 * updateStateOnStoresFound and returns nothing.
 */
package com.caltano.platform.feature.priretix.presentation.storesearch

import com.caltano.platform.domain.storelocator.model.GetStoresResultV2

internal class SearchByQueryStoresFoundLambda(
    private val viewModel: DefaultFulfillmentStoreSearchResultViewModel,
) {
    public suspend operator fun invoke(it: GetStoresResultV2) {
        viewModel.updateStateOnStoresFound(it)
    }
}
