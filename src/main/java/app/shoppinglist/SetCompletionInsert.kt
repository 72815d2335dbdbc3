/*
 * Stores a completion change for one item under the given id; invoke requires Action.SetCompletion
 * and throws ClassCastException otherwise.
 */
package app.shoppinglist

import com.caltano.platform.data.shoppinglist.impl.SwiftlyShoppingListDb
import com.caltano.platform.domain.shoppinglist.action.Action

internal class SetCompletionInsert(
    private val db: SwiftlyShoppingListDb,
    private val action: Action,
    private val id: String
) : Function0<Unit> {

    override fun invoke() {
        val itemId = (action as Action.SetCompletion).itemId

        // action.isCompleted compiles because the cast above smart-casts the private val action.
        db.setCompletionQueries.insertOrReplace(id = id, itemId = itemId, isCompleted = action.isCompleted)
    }
}
