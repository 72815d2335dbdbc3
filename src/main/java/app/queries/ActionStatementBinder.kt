/*
 * Fills the first three parameters of an Android SQL statement with an action's id, shopping list
 * id and type.
 */
package app.queries

import app.cash.sqldelight.driver.android.AndroidStatement
import com.caltano.platform.data.shoppinglist.ActionQueries
import com.caltano.platform.data.shoppinglist.impl.database.ActionTypeDb

internal class ActionStatementBinder(@JvmField val id: String, @JvmField val shoppingListId: String, @JvmField val type: ActionTypeDb, @JvmField val queries: ActionQueries) : (AndroidStatement) -> Unit {
    override fun invoke(statement: AndroidStatement) {
        // Indexes 0 to 2 match the columns ActionCursorMapper reads back, and the stored type name
        // is decoded there with valueOf, so renaming an ActionTypeDb constant makes previously
        // stored rows fail to load.
        statement.bindString(0, id);
        statement.bindString(1, shoppingListId);
        // the type column stores the enum constant name
        statement.bindString(2, type.name);
    }
}
