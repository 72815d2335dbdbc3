/*
 * Returns a reducer that copies the write-in item id from the screen arguments into the state and
 * changes nothing else.
 */
package Ic

import com.caltano.platform.ui.shoppinglist.searchresults.ShoppingListSearchResultArguments
import com.caltano.platform.ui.shoppinglist.searchresults.ShoppingListSearchResultModelState

internal fun setArguments(
    arguments: ShoppingListSearchResultArguments,
): (ShoppingListSearchResultModelState) -> ShoppingListSearchResultModelState = {
    it.copy(
        writeInItemId = arguments.writeInItemId,
    )
}
