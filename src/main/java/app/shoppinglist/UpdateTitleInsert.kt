/*
 * Records a title change for one item under the given id, writing only through the title update
 * queries.
 */
package app.shoppinglist

import com.caltano.platform.data.shoppinglist.impl.SwiftlyShoppingListDb
import com.caltano.platform.domain.shoppinglist.action.Action

internal class UpdateTitleInsert(
    private val db: SwiftlyShoppingListDb,
    private val action: Action,
    private val id: String
) : Function0<Unit> {

    override fun invoke() {
        // The cast requires Action.UpdateTitle and smart-casts action so action.title can be read
        // below.
        val itemId = (action as Action.UpdateTitle).itemId

        db.updateTitleQueries.insertOrReplace(id = id, itemId = itemId, title = action.title)
    }
}
