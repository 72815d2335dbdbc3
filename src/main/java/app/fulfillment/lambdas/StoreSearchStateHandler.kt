/*
 * Kind 0 passes a store search result state to the view model's handleSearchState and returns its
 * result; any other kind expects a String, ignores it and returns Unit.
 */
package app.fulfillment.lambdas

import com.caltano.platform.feature.priretix.presentation.storesearch.DefaultFulfillmentStoreSearchResultViewModel
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultModelState

class StoreSearchStateHandler(val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> DefaultFulfillmentStoreSearchResultViewModel.handleSearchState(value as FulfillmentStoreSearchResultModelState)
            else -> {
                value as String
                Unit
            }
        }
    }
}
