/*
 * Stores a reorder action's idsOrder under the given id; passing anything but Action.Reorder makes
 * the cast in invoke throw ClassCastException.
 */
package app.shoppinglist

import com.caltano.platform.data.shoppinglist.impl.SwiftlyShoppingListDb
import com.caltano.platform.domain.shoppinglist.action.Action

internal class ReorderInsert(
    private val db: SwiftlyShoppingListDb,
    private val action: Action,
    private val id: String
) : Function0<Unit> {

    override fun invoke() {
        val ids = (action as Action.Reorder).idsOrder

        db.reorderQueries.insertOrReplace(id = id, ids = ids)
    }
}
