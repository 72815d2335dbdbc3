/*
 * Copies the shopping list id from the arguments given at construction into each state passed in,
 * leaving other fields as they are; a non-state argument throws ClassCastException.
 */
package ui.stateupdates

import com.caltano.platform.ui.shoppinglist.components.completedshoppinglist.CompletedShoppingListArguments
import com.caltano.platform.ui.shoppinglist.components.completedshoppinglist.DefaultCompletedShoppingListViewModel.CompletedShoppingListModelState

internal class CompletedListShoppingIdReducer(
    private val arguments: CompletedShoppingListArguments
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        val state = p as CompletedShoppingListModelState
        return state.copy(
            shoppingListId = arguments.shoppingListId
        )
    }
}
