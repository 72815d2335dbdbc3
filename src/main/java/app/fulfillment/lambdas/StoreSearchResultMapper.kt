/*
 * Kind 0 turns a store search result state into search results through the view model's
 * toSearchResults; any other kind expects a String, ignores it and returns Unit.
 */
package app.fulfillment.lambdas

import com.caltano.platform.feature.priretix.presentation.storesearch.DefaultFulfillmentStoreSearchResultViewModel
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultModelState

class StoreSearchResultMapper(val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> DefaultFulfillmentStoreSearchResultViewModel.toSearchResults(value as FulfillmentStoreSearchResultModelState)
            else -> {
                value as String
                Unit
            }
        }
    }
}
