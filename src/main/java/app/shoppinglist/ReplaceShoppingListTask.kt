/*
 * Runs ShoppingListSaveTransaction inside one database transaction and reports the result as an
 * Outcome instead of throwing.
 */
package app.shoppinglist

import com.caltano.platform.data.shoppinglist.impl.DefaultShoppingListLocalDataSource
import com.caltano.platform.data.shoppinglist.impl.SwiftlyShoppingListDb
import com.caltano.platform.data.shoppinglist.model.ShoppingListDto
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

internal class ReplaceShoppingListTask(
    private val dto: ShoppingListDto,
    private val items: List<ShoppingListItem>,
    private val dataSource: DefaultShoppingListLocalDataSource,
) : (SwiftlyShoppingListDb) -> Outcome<Unit, Error> {
    override fun invoke(db: SwiftlyShoppingListDb): Outcome<Unit, Error> {
        return try {
            db.transaction {
                // this, the transaction block's receiver, is handed to the save step along with
                // the database, list and items.
                ShoppingListSaveTransaction(db, dto, items, dataSource)(this)
            }
            Outcome.Success(value = Unit)
        } catch (e: Exception) {
            // Any Exception from the transaction becomes Error.Unknown carrying the cause;
            // throwables that are not Exceptions still propagate.
            Outcome.Error(error = Error.Unknown(cause = e))
        }
    }
}
