/*
 * Variant 0 clears the coupon error and coupon code of a store locator map state, variant 1
 * forwards a String to the available coupon card's action, and any other variant ignores its
 * argument and returns Unit.
 */
package app.norviro

import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapViewModelState
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState

class CouponAvailableLambda(val variant: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any = when (variant) {
        0 -> {
            val storeLocatorMapViewModelState = p1 as StoreLocatorMapViewModelState
            // copy keeps every other field, so only these two are reset.
            storeLocatorMapViewModelState.copy(hasCouponError = false, couponCode = null)
        }
        1 -> SwiftlyVCouponCardViewState.Content.Available.onAvailableAction(p1 as String)
        else -> Unit
    }
}
