/*
 * Binds a shopping list id, a product id and a completion flag to the SetCompletion statement's
 * parameters, in that order, at positions 0, 1 and 2.
 */
package app.queries

import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * BINDER: Binds the arguments of the SetCompletion statement.
 */
class SetCompletionBinder(
    val shoppingListId: String,
    val productId: String,
    val isCompleted: Boolean,
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, shoppingListId)
        statement.bindString(1, productId)
        statement.bindBoolean(2, isCompleted)
    }
}
