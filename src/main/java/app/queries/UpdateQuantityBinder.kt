/*
 * Binds the shopping list id, the product id and the new quantity, as a double, to the
 * UpdateQuantity statement's parameters at positions 0, 1 and 2.
 */
package app.queries

import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * BINDER: Binds the arguments of the UpdateQuantity statement.
 */
class UpdateQuantityBinder(
    val shoppingListId: String,
    val productId: String,
    val quantity: Double,
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, shoppingListId)
        statement.bindString(1, productId)
        statement.bindDouble(2, quantity)
    }
}
