/*
 * Reducer that sets isCashOutMethodSet when the account has a non-empty PayPal email or a
 * non-empty Venmo account.
 */
package app.loyalty.state

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsModelState

internal class CouponDetailsContactFlagUpdater(
    val account: ShopperAccount?
) : (CouponDetailsModelState) -> CouponDetailsModelState {
    override fun invoke(state: CouponDetailsModelState): CouponDetailsModelState {
        // A null account or null attributes fall through to false; for example, paypalEmail ""
        // with venmoAccount "x" still gives true.
        val hasContactMethod = account?.attributes?.let {
            !it.paypalEmail.isNullOrEmpty() || !it.venmoAccount.isNullOrEmpty()
        } ?: false
        return state.copy(isCashOutMethodSet = hasContactMethod)
    }
}
