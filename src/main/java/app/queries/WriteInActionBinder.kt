/*
 * Binds a write-in action's id, shopping list id and title to statement parameters 0, 1 and 2, in
 * that order.
 */
package app.queries

import app.cash.sqldelight.db.SqlPreparedStatement

class WriteInActionBinder(@JvmField val id: String, @JvmField val shoppingListId: String, @JvmField val title: String) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, id);
        statement.bindString(1, shoppingListId);
        statement.bindString(2, title);
    }
}
