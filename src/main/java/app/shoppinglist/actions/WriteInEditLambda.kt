package app.shoppinglist.actions

import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem
import com.caltano.platform.ui.shoppinglist.components.activeshoppinglist.DefaultActiveShoppingListViewModel

/**
 * Clears the manual input text of the given write-in item; the received text is ignored.
 */
class WriteInEditLambda(
    val viewModel: DefaultActiveShoppingListViewModel,
    val item: ShoppingListItem,
) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        state as String
        // Throws ClassCastException unless item is a WriteIn.
        val writeIn = (item as ShoppingListItem.WriteIn)
        // The empty text clears this write-in's manual input.
        viewModel.updateState(SetTextPairUpdate(writeIn.id, ""))
        return Unit
    }
}
