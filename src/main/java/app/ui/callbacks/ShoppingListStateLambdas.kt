/*
 * State callbacks by variant: 0 flips the settings dropdown flag, so true becomes false and false
 * becomes true. 1 ignores its input, and any other variant requires a string and returns Unit.
 */
package app.ui.callbacks

import com.caltano.platform.ui.shoppinglist.screen.ShoppingListModelState

class ShoppingListStateLambdas(private val variant: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (variant) {
        0 -> (input as ShoppingListModelState).copy(
            shouldShowSettingsDropdownMenu = !input.shouldShowSettingsDropdownMenu
        )
        1 -> run {
            val unit = Unit
            unit
        }
        else -> (input as String).let { Unit }
    }
}
