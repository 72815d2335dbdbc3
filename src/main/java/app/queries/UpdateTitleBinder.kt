/*
 * Binds the shopping list id, the product id and the new title text, all as strings, to the
 * UpdateTitle statement's parameters at positions 0, 1 and 2.
 */
package app.queries

import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * BINDER: Binds the arguments of the UpdateTitle statement.
 */
class UpdateTitleBinder(
    val shoppingListId: String,
    val productId: String,
    val value_: String,
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, shoppingListId)
        statement.bindString(1, productId)
        statement.bindString(2, value_)
    }
}
