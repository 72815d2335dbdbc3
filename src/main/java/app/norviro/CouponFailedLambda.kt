/*
 * Variant 0 marks a store locator map state's coupon load as failed, variant 1 forwards a String
 * to the clipped coupon card's secondary action, and any other variant returns Unit.
 */
package app.norviro

import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapViewModelState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState

class CouponFailedLambda(val variant: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any = when (variant) {
        // Only the load state changes; the rest of the state is copied over unchanged.
        0 -> (p1 as StoreLocatorMapViewModelState).copy(couponLoadState = LoadState.Failed)
        1 -> SwiftlyVCouponCardViewState.Content.Clipped.onClippedSecondaryAction(p1 as String)
        else -> Unit
    }
}
