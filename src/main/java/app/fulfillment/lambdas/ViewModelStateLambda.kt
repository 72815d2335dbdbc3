/*
 * Three callbacks chosen by kind: reset a store search result state through the view model, clear
 * the toast from a CommonState, or set properties on a JSON builder.
 */
package app.fulfillment.lambdas

import com.caltano.platform.feature.priretix.presentation.storesearch.DefaultFulfillmentStoreSearchResultViewModel
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultModelState
import com.caltano.platform.framework.mvi.CommonState
import kotlinx.serialization.json.JsonBuilder

class ViewModelStateLambda(val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> DefaultFulfillmentStoreSearchResultViewModel.resetSearchState(value as FulfillmentStoreSearchResultModelState)
            // Only toastAlertViewState becomes null; the rest of the common state is copied as is.
            1 -> (value as CommonState).copy(toastAlertViewState = null)
            else -> {
                val builder = value as JsonBuilder
                // Both properties are set in place on the passed builder, and Unit is returned.
                builder.c = true
                builder.g = true
                Unit
            }
        }
    }
}
