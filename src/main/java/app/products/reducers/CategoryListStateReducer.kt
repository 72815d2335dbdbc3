/*
 * Applies one of three state copies by id using the captured value: id 0 copies the category name
 * and id from the screen arguments, id 1 replaces the search value filters, and any other id
 * replaces the wallet's rewards map.
 */
package app.products.reducers

import com.caltano.platform.feature.products.presentation.categoryitemlistscreen.CategoryItemListScreenArguments
import com.caltano.platform.feature.products.presentation.categoryitemlistscreen.CategoryItemListScreenModelState
import com.caltano.platform.feature.products.presentation.search.SearchModelState
import com.caltano.platform.ui.loyalty.wallet.WalletModelState

public class CategoryListStateReducer(public final val capturedValue: Any?,
        public final val id: Int) : Function1<Any?, Any> {
    public override fun invoke(value: Any?): Any {
        return when (id) {
            0 -> {
                val state = value as CategoryItemListScreenModelState
                val arguments = capturedValue as CategoryItemListScreenArguments
                state.copy(categoryName = arguments.categoryName, categoryId = arguments.categoryId)
            }
            // Generics are erased, so the list and map element types are not checked here, and a
            // wrong element type only shows up once elements are read later.
            1 -> (value as SearchModelState).copy(valueFilters = (capturedValue as ArrayList<*>?).uncheckedCast())
            else -> (value as WalletModelState).copy(rewardsById = (capturedValue as Map<*, *>?).uncheckedCast())
        }
    }
}

// Passes the value through unchanged under the generic type that the target expects.
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T
