/*
 * Records a remove action for one item under the given id; invoke requires Action.Remove, and any
 * other action makes the cast throw ClassCastException.
 */
package app.shoppinglist

import com.caltano.platform.data.shoppinglist.impl.SwiftlyShoppingListDb
import com.caltano.platform.domain.shoppinglist.action.Action

internal class RemoveActionInsert(
    private val db: SwiftlyShoppingListDb,
    private val action: Action,
    private val id: String
) : Function0<Unit> {

    override fun invoke() {
        val itemId = (action as Action.Remove).itemId

        db.removeQueries.insert(id = id, itemId = itemId)
    }
}
