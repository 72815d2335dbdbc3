/*
 * Kind 0 passes "Product" to a string consumer, and kind 1 only casts its argument to String. Any
 * other kind sets a navigation argument's type to NavType.StringType.
 */
package app.queries

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class ProductNavArgumentSetup(
  val kind: Int,
) : Function1<Any, Any> {
  override fun invoke(arg: Any): Any =
    when (kind) {
      0 -> (arg as Function1<String, Unit>).invoke("Product")
      1 -> {
        arg as String
        Unit
      }
      else -> {
        val builder = arg as NavArgumentBuilder
        builder.type = NavType.StringType
        Unit
      }
    }
}
