/*
 * Writes a new value filter list to the product list view model. The current filters run through
 * replaceItemMatching, with a matcher built on the captured filter and ReplaceFlagInFilterFunction
 * as the mapper, and the result goes to updateState.
 */
package app.products.actions

import app.brivetec.updates.ProductListErrorOrFilterMatch
import app.brivetec.updates.ProductListStoreOrItemsUpdate
import com.caltano.platform.feature.products.presentation.productlist.DefaultProductListViewModel
import com.caltano.platform.feature.products.presentation.productlist.ProductListModelState
import com.caltano.platform.feature.products.presentation.search.Flag
import com.caltano.platform.feature.products.presentation.search.ValueFilter
import com.caltano.platform.util.replaceItemMatching

/** Replaces [flag] inside [filter] among the view model's value filters; the string argument is ignored. */
class ToggleFlagInFilterAction(
    private val viewModel: DefaultProductListViewModel,
    private val filter: ValueFilter,
    private val flag: Flag,
) : (String) -> Unit {
    override fun invoke(o: String) {
        val model = viewModel
        val currentFilter: ValueFilter = filter
        // The list is read from modelState at call time, so the update starts from the latest
        // filters, not those present when this action was built.
        val list = (model.modelState as ProductListModelState).valueFilters.replaceItemMatching(
            { ProductListErrorOrFilterMatch(currentFilter, 1)(it) as Boolean },
            ReplaceFlagInFilterFunction(currentFilter, flag),
        )
        model.updateState(ProductListStoreOrItemsUpdate(list, 1))
    }
}
