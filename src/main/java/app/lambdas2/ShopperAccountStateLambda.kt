/*
 * Selects a callback body by index. Index 0 returns Unit, and index 1 passes a String to
 * SwiftlyVCouponCardViewState.Content.Failed.discardInitString. Any other index returns a copy of
 * a CompleteShopperAccountModelState.
 */
package app.lambdas2

import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountModelState
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState

// Shared callback; index selects which body runs.
class ShopperAccountStateLambda(@JvmField val index: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? = when (index) {
    // Index 0 never casts p1, so it accepts any argument including null. Every other branch throws
    // on an argument of the wrong type.
    0 -> Unit
    1 -> SwiftlyVCouponCardViewState.Content.Failed.discardInitString(p1 as String)
    else -> copyShopperAccountState(p1 as CompleteShopperAccountModelState) /* com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountModelState */
  }

  // Copies the state with its sixth property set to false.
  private fun copyShopperAccountState(state: CompleteShopperAccountModelState): CompleteShopperAccountModelState = state.copy(
    state.component1(),
    state.component2(),
    state.component3(),
    state.component4(),
    state.component5(),
    false,
  )
}
