/*
 * Acts as a one-argument function picked by variant. Variants 0 and 1 cast to String and return
 * Unit. Any other variant makes the navigation argument a non-null Boolean.
 */
package app.lambdas2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

// Shared lambda class; [variant] selects the body that runs.
class NavBooleanArgumentDefaultTrue(@JvmField val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                p1 as String
                Unit
            }
            1 -> {
                p1 as String
                Unit
            }
            else -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.BoolType
                builder.nullable = false
                // Because it has a default of true, the argument can be left out of the route and
                // then reads as true.
                builder.defaultValue = true
                Unit
            }
        }
    }
}
