/*
 * Kinds 0 and 1 only check a String input. Kinds 2 and above set a navigation argument builder's
 * type to StringType and return Unit.
 */
package app.cashback.lambdas

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** 0=String, 1=String, 2=NavArgumentBuilder type, 3=NavArgumentBuilder type */
internal class NavArgumentConfigurer(
    val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(input: Any): Any = when (kind) {
        0 -> { input as String; Unit }
        1 -> { input as String; Unit }
        // Both builder branches mutate the builder in place, so the effect shows in the builder,
        // not in the returned Unit.
        2 -> {
            input as NavArgumentBuilder
            input.type = NavType.StringType
            Unit
        }
        else -> {
            input as NavArgumentBuilder
            input.type = NavType.StringType
            Unit
        }
    }
}
