/*
 * Applies one of four updates chosen by the index, using the payload fixed at construction. Three
 * branches return a modified copy of the input. Index 2 instead writes into a MutableState and
 * returns Unit.
 */
package app.state.reducers

import androidx.compose.runtime.MutableState
import com.caltano.platform.ui.shoppinglist.itemslist.ShoppingListItemsArguments
import com.caltano.platform.ui.shoppinglist.itemslist.ShoppingListItemsModelState
import com.caltano.platform.ui.shoppinglist.searchresults.ShoppingListSearchResultIntent
import com.caltano.platform.ui.shoppinglist.searchresults.ShoppingListSearchResultModelState

class ShoppingListStateReducer(private val payload: Any, private val index: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when(index) {
            0 -> return (p1 as ShoppingListItemsModelState).copy(
                shoppingListId = (payload as ShoppingListItemsArguments).shoppingListId,
                isHidden = payload.isHidden,
            )
            // A new search clears the previous product cards along with setting the query.
            1 -> return (p1 as ShoppingListSearchResultModelState).copy(
                searchQuery = (payload as ShoppingListSearchResultIntent.OnSearch).searchQuery,
                hProductCardViewStates = emptyList(),
            )
            // This branch only writes the input into the payload MutableState.
            2 -> {
                (payload as MutableState<String>).value = p1 as String
                return Unit
            }
            else -> return (p1 as Triple<Any?, Any?, Any?>).copy(
                first = payload,
            )
        }
    }
}
