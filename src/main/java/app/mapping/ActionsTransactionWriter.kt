/*
 * Applies a list of shopping-list actions to the local database by handing each action, the data
 * source, the database and the open transaction to the data source's static helper.
 */
package app.mapping

import com.caltano.platform.data.shoppinglist.impl.DefaultShoppingListLocalDataSource
import com.caltano.platform.data.shoppinglist.impl.SwiftlyShoppingListDb
import com.caltano.platform.domain.shoppinglist.action.Action
import kotlin.jvm.functions.Function1

class ActionsTransactionWriter(
    private val actions: List<Action>,
    private val dataSource: DefaultShoppingListLocalDataSource,
) : Function1<SwiftlyShoppingListDb, Unit> {
    override fun invoke(db: SwiftlyShoppingListDb) {
        // Each action is handled in its own transaction.
        for (action in actions) {
            db.transactionWithResult {
                // Passing this gives the helper the open transaction, so its writes belong to it.
                DefaultShoppingListLocalDataSource.applyActionInTransaction(action, dataSource, db, this)
            }
        }
    }
}
