/*
 * Captures the results list once at construction. Each call on a state returns a copy holding that
 * captured list, and all other fields stay as they were in the old state.
 */
package storedetails.lambdas

import com.caltano.platform.feature.priretix.presentation.storedetails.DefaultStoreDetailsViewModelV2

/**
 * Reducer that sets the filtered search results on the state.
 */
internal class StoreDetailsSearchResultsLambda(
    private val filteredSearchResults: ArrayList<Any?>
) : (DefaultStoreDetailsViewModelV2.StoreDetailsModelStateV2) -> DefaultStoreDetailsViewModelV2.StoreDetailsModelStateV2 {
    override fun invoke(
        oldState: DefaultStoreDetailsViewModelV2.StoreDetailsModelStateV2,
    ): DefaultStoreDetailsViewModelV2.StoreDetailsModelStateV2 = oldState.copy(
        filteredSearchResults = filteredSearchResults
    )
}
