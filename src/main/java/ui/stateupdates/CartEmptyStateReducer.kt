/*
 * Returns a copied state for one of two screens, chosen by kind. Kind 0 replaces a completed-list
 * state's items with the held list; any other kind reads a cart and records whether it has items.
 * Casts throw ClassCastException on mismatched types.
 */
package ui.stateupdates

import com.caltano.platform.domain.cart.model.ShoppingCart
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem
import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapViewModelState
import com.caltano.platform.ui.shoppinglist.components.completedshoppinglist.DefaultCompletedShoppingListViewModel.CompletedShoppingListModelState

internal class CartEmptyStateReducer(
    val kind: Int,
    private val source: Any
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // This cast checks only that source is a List, since the element type is erased at
                // runtime.
                val items = source as List<ShoppingListItem>
                val state = p1 as CompletedShoppingListModelState

                state.copy(
                    shoppingListState = items
                )
            }
            else -> {
                val cart = source as ShoppingCart
                val state = p1 as StoreLocatorMapViewModelState
                // An empty cart sets isShoppingCartEmpty to true.
                state.copy(isShoppingCartEmpty = cart.items.isEmpty())
            }
        }
    }
}
