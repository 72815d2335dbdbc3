package app.lambdas2

import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState

// Shared callback; index selects which body runs.
class ProductDiscountLambda(@JvmField val index: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    // Casting first means a non-String argument throws even when the index returns Unit.
    val paramValue0 = p1 as String
    return when (index) {
      0 -> Unit
      else -> Unit
    }
  }
}
