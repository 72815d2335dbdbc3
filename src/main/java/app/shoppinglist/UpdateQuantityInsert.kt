/*
 * Records a quantity change under the given id and also writes the new quantity onto the product
 * row whose id is the action's item id.
 */
package app.shoppinglist

import com.caltano.platform.data.shoppinglist.impl.SwiftlyShoppingListDb
import com.caltano.platform.domain.shoppinglist.action.Action

internal class UpdateQuantityInsert(
    private val db: SwiftlyShoppingListDb,
    private val action: Action,
    private val id: String
) : Function0<Unit> {

    override fun invoke() {
        // Requires Action.UpdateQuantity; the cast throws ClassCastException otherwise and
        // smart-casts action for the lines below.
        val itemId = (action as Action.UpdateQuantity).itemId

        db.updateQuantityQueries.insertOrReplace(id = id, itemId = itemId, quantity = action.quantity)

        db.productQueries.updateQuantity(quantity = action.quantity, id = action.itemId)
    }
}
