package app.shoppinglist

import com.caltano.platform.data.shoppinglist.impl.DefaultShoppingListLocalDataSource
import com.caltano.platform.data.shoppinglist.impl.SwiftlyShoppingListDb
import com.caltano.platform.data.shoppinglist.model.ShoppingListDto
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

internal class ReplaceShoppingListTask(
    private val dto: ShoppingListDto,
    private val items: List<ShoppingListDto.ShoppingListItemDto>,
    private val dataSource: DefaultShoppingListLocalDataSource,
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        val db = argument as SwiftlyShoppingListDb
        return try {
            // The whole save runs in one transaction, so a failure partway rolls back the earlier
            // writes.
            db.transaction {
                dataSource.saveShoppingList(db, dto, items)
            }
            Outcome.Success(value = Unit)
        } catch (e: Exception) {
            Outcome.Error(error = Error.Unknown(cause = e.cause))
        }
    }
}
