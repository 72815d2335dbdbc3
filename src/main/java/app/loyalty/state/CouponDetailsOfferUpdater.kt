/*
 * Reducer that puts the given offer into couponDetails, replacing any offer the state held and
 * leaving the other fields as they were.
 */
package app.loyalty.state

import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsModelState
import com.caltano.platform.ui.loyalty.coupons.model.StatefulClippableOffer

internal class CouponDetailsOfferUpdater(
    val offer: StatefulClippableOffer
) : (CouponDetailsModelState) -> CouponDetailsModelState {
    override fun invoke(state: CouponDetailsModelState): CouponDetailsModelState =
        state.copy(couponDetails = offer)
}
