/*
 * Runs the insertion of one action inside a SQLDelight transaction on the database it is invoked
 * with and returns the resulting Outcome, so it fits wherever a database-to-Outcome function is
 * expected.
 */
package app.shoppinglist

import com.caltano.platform.data.shoppinglist.impl.DefaultShoppingListLocalDataSource
import com.caltano.platform.data.shoppinglist.impl.SwiftlyShoppingListDb
import com.caltano.platform.domain.shoppinglist.action.Action
import com.caltano.platform.framework.outcome.Outcome

internal class ActionTransactionRunner(
    private val action: Action,
    private val dataSource: DefaultShoppingListLocalDataSource
) : Function1<SwiftlyShoppingListDb, Outcome<*, *>> {

    /**
     * The transaction scope is handed on as this, so the insert helper runs within the same
     * transaction whose result this call returns.
     */
    override fun invoke(db: SwiftlyShoppingListDb) = db.transactionWithResult {
        DefaultShoppingListLocalDataSource.insertActionOrDuplicate(
            action = action,
            db = db,
            localDataSource = dataSource,
            transaction = this
        )
    }
}
