/*
 * Creates a WriteIn from the five row values ValueFilterMapper decodes, passing them to the
 * constructor unchanged and in the same order.
 */
package app.queries

import com.caltano.platform.data.shoppinglist.WriteIn

class WriteInFactory : Function5<String, String, Boolean, String, Long, WriteIn> {
    override fun invoke(id: String, shoppingListId_: String, completed: Boolean, title: String, position: Long): WriteIn {
        return WriteIn(id, shoppingListId_, completed, title, position);
    }
}
