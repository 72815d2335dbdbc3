/*
 * Returns a copy of the ShoppingListModelState with isNetworkConnectionEstablished set to the
 * captured flag.
 */
package app.ui.callbacks

import com.caltano.platform.ui.shoppinglist.screen.ShoppingListModelState

class ShoppingListLoadingLambda(val isLoading: Boolean) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        value as ShoppingListModelState
        return value.copy(
            isNetworkConnectionEstablished = isLoading,
        )
    }
}
