/*
 * Calls clearActions on the shopping-list database given as the argument and returns Unit.
 */
package app.shoppinglist

import com.caltano.platform.data.shoppinglist.impl.SwiftlyShoppingListDb

internal class ClearActionsQuery : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        (argument as SwiftlyShoppingListDb).actionQueries.clearActions()
        return Unit
    }
}
