package app.shoppinglist.actions

import com.caltano.platform.ui.shoppinglist.components.activeshoppinglist.DefaultActiveShoppingListViewModel

/**
 * Copies the active shopping list state with [value] as its manual item focus flag.
 */
class ShoppingListFlagUpdate(
    val value: Boolean
): Function1<DefaultActiveShoppingListViewModel.ActiveShoppingListModelState,DefaultActiveShoppingListViewModel.ActiveShoppingListModelState > {
    /**
     * Returns a new state; the passed state is left unchanged and only manualItemOnFocus differs.
     */
    override fun invoke(
        state: DefaultActiveShoppingListViewModel.ActiveShoppingListModelState
    ): DefaultActiveShoppingListViewModel.ActiveShoppingListModelState =
        state.copy(isManualItemOnFocus = value)
}
