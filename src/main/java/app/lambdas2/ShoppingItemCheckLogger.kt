/*
 * Selector 0 logs a debug line for a shopping list item's check click and ignores its String; any
 * other selector accepts a Boolean and does nothing.
 */
package app.lambdas2

import com.caltano.platform.util.logger

/** Several callbacks in one class; [selector] selects which one runs. */
class ShoppingItemCheckLogger(@JvmField val selector: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                p1 as String
                logger.d("OldSwiftlyShoppingListItemViewState 'Simple' onCheckClicked")
                Unit
            }
            else -> {
                p1 as Boolean
                Unit
            }
        }
    }
}
