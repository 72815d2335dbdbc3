/*
 * Reducer that returns a copy of the shopping list state with the stored offer set as the tapped
 * item.
 */
package app.ui.callbacks

import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem
import com.caltano.platform.ui.shoppinglist.screen.ShoppingListModelState

class OfferStateUpdater(
    private val offer: ShoppingListItem.Offer
) : (Any?) -> Any {
    override fun invoke(input: Any?): Any = (input as ShoppingListModelState).copy(tappedOfferItem = offer)
}
