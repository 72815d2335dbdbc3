package app.queries

import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * BINDER: Binds the arguments of the Reorder statement.
 */
class ReorderBinder(
    val shoppingListId: String,
    val productIds: String,
) : (SqlPreparedStatement) -> Unit {
    /**
     * productIds is bound at index 1 as a single string, not as a list.
     */
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, shoppingListId)
        statement.bindString(1, productIds)
    }
}
