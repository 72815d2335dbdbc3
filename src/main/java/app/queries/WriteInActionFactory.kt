/*
 * Builds a WriteInAction from three strings, passing the second, named itemId, through as the
 * constructor's second argument.
 */
package app.queries

import com.caltano.platform.data.shoppinglist.WriteInAction

class WriteInActionFactory : Function3<String, String, String, WriteInAction> {
    override fun invoke(id_: String, itemId: String, title: String): WriteInAction {
        return WriteInAction(id_, itemId, title);
    }
}
