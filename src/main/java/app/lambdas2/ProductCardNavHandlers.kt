/*
 * Variant 1 sets the type of a navigation argument builder to NavType.StringType, and every other
 * variant only checks that p1 is a String; all variants return Unit.
 */
package app.lambdas2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState

class ProductCardNavHandlers(
    val variant: Int,
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (variant) {
        0 -> Unit.also { p1 as String }
        1 -> (p1 as NavArgumentBuilder).let { builder ->
            builder.type = NavType.StringType
            Unit
        }
        else -> {
            p1 as String
            Unit
        }
    }
}
