/*
 * Small callbacks chosen by variant: 0 reads a list item's title, 1 requires a string and returns
 * Unit, and any other value makes a navigation argument string-typed.
 */
package app.ui.callbacks

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem

class ItemTitleLambdas(private val variant: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (variant) {
        0 -> (input as ShoppingListItem).title
        1 -> (input as String).let { Unit }
        else -> {
            val navArgument = input as NavArgumentBuilder
            navArgument.type = NavType.StringType
            Unit
        }
    }
}
