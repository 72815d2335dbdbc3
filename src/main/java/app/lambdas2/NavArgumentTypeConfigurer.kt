/*
 * Acts as a one-argument function picked by variant. Variant 0 casts to String and returns Unit.
 * Any other variant sets the type of the navigation argument being built to string.
 */
package app.lambdas2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

// Shared lambda class; [variant] selects the body that runs.
class NavArgumentTypeConfigurer(@JvmField val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                p1 as String
                Unit
            }
            else -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                Unit
            }
        }
    }
}
