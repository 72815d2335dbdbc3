/*
 * Reducer that sets storeLocatorEnabled to true only when the account, its attributes and its
 * selected store are all non-null; a null account gives false.
 */
package app.loyalty.state

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsModelState

internal class CouponDetailsAccountUpdater(
    val account: ShopperAccount?
) : (CouponDetailsModelState) -> CouponDetailsModelState {
    override fun invoke(state: CouponDetailsModelState): CouponDetailsModelState =
        state.copy(storeLocatorEnabled = (account?.attributes?.selectedStore) != null)
}
