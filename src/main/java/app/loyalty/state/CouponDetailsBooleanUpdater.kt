/*
 * Reducer that copies the given flag into cashQualityEnabled and leaves every other field of the
 * coupon-details state unchanged.
 */
package app.loyalty.state

import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsModelState

class CouponDetailsBooleanUpdater(
    val enabled: Boolean
) : (CouponDetailsModelState) -> CouponDetailsModelState {
    override fun invoke(state: CouponDetailsModelState): CouponDetailsModelState =
        state.copy(
            cashQualityEnabled = enabled
        )
}
