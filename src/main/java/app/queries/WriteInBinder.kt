/*
 * Binds a write-in row's five values to statement parameters 0 to 4, using bindBoolean for
 * completed and bindLong for position; ValueFilterMapper reads columns in this same order.
 */
package app.queries

import app.cash.sqldelight.db.SqlPreparedStatement

class WriteInBinder(@JvmField val id: String, @JvmField val shoppingListId: String, @JvmField val completed: Boolean, @JvmField val title: String, @JvmField val position: Long) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, id);
        statement.bindString(1, shoppingListId);
        statement.bindBoolean(2, completed);
        statement.bindString(3, title);
        statement.bindLong(4, position);
    }
}
