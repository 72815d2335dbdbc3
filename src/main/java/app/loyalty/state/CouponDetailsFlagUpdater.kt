/*
 * Reducer that clears the coupon details, account email and loyalty id, and sets
 * isCashOutMethodSet to the given flag.
 */
package app.loyalty.state

import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsModelState

internal class CouponDetailsFlagUpdater(
    val enabled: Boolean
) : (CouponDetailsModelState) -> CouponDetailsModelState {
    /**
     * This writes shopperAccountEmail, which is a different field from the email that
     * CouponDetailsEmailUpdater sets.
     */
    override fun invoke(state: CouponDetailsModelState): CouponDetailsModelState =
        state.copy(
            couponDetails = null,
            isCashOutMethodSet = enabled,
            shopperAccountEmail = null,
            shopperAccountLoyaltyId = null
        )
}
