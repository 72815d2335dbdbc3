/*
 * Inserts a write-in row for an Action.Add, storing listItemId as id along with the added item's
 * id and title.
 */
package app.shoppinglist

import com.caltano.platform.data.shoppinglist.impl.SwiftlyShoppingListDb
import com.caltano.platform.domain.shoppinglist.action.Action

/**
 * Inserts a new action to the database.
 */
internal class WriteInActionInsert(
    private val database: SwiftlyShoppingListDb,
    private val action: Action,
    private val listItemId: String,
) : () -> Unit {
    override fun invoke() {
        // Any other Action subtype makes this cast throw.
        val insertAction = action as Action.Add
        database.writeInActionQueries.insert(
            id = listItemId,
            itemId = insertAction.item.id,
            title = insertAction.item.title,
        )
    }
}
