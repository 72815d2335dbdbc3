/*
 * Five callbacks for a product route, chosen by kind: String checks, passing the literal "Product"
 * to a received String callback, and declaring string navigation arguments, the last of them
 * nullable.
 */
package app.cashback.lambdas

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** 0=String, 1=emit("Product"), 2=String, 3=NavArgumentBuilder type, 4=NavArgumentBuilder nullable type */
internal class ProductNavArgumentConfigurer(
    val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(input: Any): Any = when (kind) {
        0 -> { input as String; Unit }
        1 -> {
            @Suppress("UNCHECKED_CAST")
            (input as (String) -> Unit)("Product")
            Unit
        }
        2 -> { input as String; Unit }
        3 -> {
            input as NavArgumentBuilder
            input.type = NavType.StringType
            Unit
        }
        else -> {
            // Kinds 4 and above set the type and also allow null, so the argument may be null in
            // the route.
            input as NavArgumentBuilder
            input.type = NavType.StringType
            (input as NavArgumentBuilder).nullable = true
            Unit
        }
    }
}
