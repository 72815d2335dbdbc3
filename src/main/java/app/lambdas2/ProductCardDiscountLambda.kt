/*
 * Returns Unit for every index after casting the argument to String, so any non-String argument,
 * and null, fails the cast.
 */
package app.lambdas2

import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState

// Shared callback; index selects which body runs.
class ProductCardDiscountLambda(@JvmField val index: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    val paramValue0 = p1 as String
    return when (index) {
      0 -> Unit
      1 -> Unit
      else -> Unit
    }
  }
}
