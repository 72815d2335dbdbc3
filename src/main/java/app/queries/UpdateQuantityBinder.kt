package app.queries

import app.cash.sqldelight.driver.android.AndroidStatement

/**
 * BINDER: Binds the arguments of the UpdateQuantity statement.
 */
class UpdateQuantityBinder(
    val shoppingListId: String,
    val productId: String,
    val quantity: Double,
) : (AndroidStatement) -> Unit {
    /**
     * The quantity is bound as a Double at index 2, after the two string ids.
     */
    override fun invoke(statement: AndroidStatement) {
        statement.bindString(0, shoppingListId)
        statement.bindString(1, productId)
        statement.bindDouble(2, quantity)
    }
}
