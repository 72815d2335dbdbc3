/*
 * Reducer that copies the account's email and loyalty id into the coupon-details state.
 */
package app.loyalty.state

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsModelState

class CouponDetailsEmailUpdater(
    val account: ShopperAccount?
) : (CouponDetailsModelState) -> CouponDetailsModelState {
    /**
     * An empty email is stored as null, so the state holds either null or a non-empty address; a
     * null account sets both fields to null.
     */
    override fun invoke(state: CouponDetailsModelState): CouponDetailsModelState =
        state.copy(
            email = account?.attributes?.email?.takeIf { it.isNotEmpty() },
            shopperAccountLoyaltyId = account?.loyaltyId
        )
}
