package app.lambdas2

import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState

// Shared callback; index selects which body runs.
class CouponCardLambda(@JvmField val index: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    // The cast comes before the branch, so even index 0 throws unless given a String.
    val paramValue0 = p1 as String
    return when (index) {
      0 -> Unit
      else -> Unit
    }
  }
}
