/*
 * Either builds a WriteIn from a cursor row through the WriteInFactory held in target, or tests
 * whether a ValueFilter has the same title as the ValueFilter held in target, returning a Boolean.
 */
package app.queries

import app.cash.sqldelight.db.SqlCursor
import com.caltano.platform.feature.products.presentation.search.ValueFilter

class ValueFilterMapper(@JvmField val target: Any?, @JvmField val id: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                // Columns are read in the order WriteInBinder binds them: id, shopping list id,
                // completed, title, position; all five throw when null.
                val cursor = p1 as SqlCursor;
                val id = cursor.getString(0)!!;
                val shoppingListId = cursor.getString(1)!!;
                val completed = cursor.getBoolean(2)!!;
                val title = cursor.getString(3)!!;
                val position = cursor.getLong(4)!!;
                return (target as WriteInFactory).invoke(id, shoppingListId, completed, title, position);
            }
            else -> {
                val filter = p1 as ValueFilter;
                return filter.title == (target as ValueFilter).title;
            }
        }
    }
}
