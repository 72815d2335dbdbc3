/*
 * Sets up a navigation argument by marking it boolean-typed, leaving its nullability and default
 * value untouched.
 */
package app.navigation7

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class BooleanNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.BoolType
    }
}
