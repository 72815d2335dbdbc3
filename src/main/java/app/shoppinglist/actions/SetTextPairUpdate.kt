package app.shoppinglist.actions

import com.caltano.platform.ui.shoppinglist.components.activeshoppinglist.DefaultActiveShoppingListViewModel

/**
 * Copies the active shopping list state with the item id and text as its manual input update.
 */
class SetTextPairUpdate(
    val itemId: String,
    val itemTxt: String
) : Function1<DefaultActiveShoppingListViewModel.ActiveShoppingListModelState,DefaultActiveShoppingListViewModel.ActiveShoppingListModelState > {
    /**
     * The pair holds the id first and the text second; an empty text is stored as given.
     */
    override fun invoke(
        state: DefaultActiveShoppingListViewModel.ActiveShoppingListModelState
    ): DefaultActiveShoppingListViewModel.ActiveShoppingListModelState =
        state.copy(manualInputUpdate = Pair(itemId, itemTxt))
}
