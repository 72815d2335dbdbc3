/*
 * Returns a new state copy built from the constructor's arguments, with the selector choosing
 * which screen state to update. An arguments object or state of the wrong type for that branch
 * throws ClassCastException.
 */
package app.fulfillment.lambdas

import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultExternalEvent.DidFindStores
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchScreenModelState
import com.caltano.platform.feature.products.presentation.subcategorylist.SubcategoryListArguments
import com.caltano.platform.feature.products.presentation.subcategorylist.SubcategoryListModelState
import com.caltano.platform.framework.mvi.Arguments

// Selector 0 applies found stores to the search state, any other value applies subcategory arguments.
class StoreSearchResultReducer(
    @JvmField val arguments: Arguments,
    @JvmField val selector: Int,
) : Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        when (selector) {
            0 -> {
                val prev = value as FulfillmentStoreSearchScreenModelState
                val event = arguments as DidFindStores
                // storesFound is false for a null list and for an empty one, and true from one
                // store upward. The coordinates and selection come from the same event.
                return prev.copy(
                    selectedStoreWaysToShop = event.storeWaysToShop,
                    selectedStoreId = event.selectedStoreId,
                    storesFound = !event.stores.isNullOrEmpty(),
                    queryCoordinates = event.coordinates,
                )
            }

            else -> {
                val state = value as SubcategoryListModelState
                // Destructuring takes the first component of the arguments, and only categoryId
                // changes in the returned copy.
                val (categoryId) = arguments as SubcategoryListArguments
                return state.copy(categoryId = categoryId)
            }
        }
    }
}
