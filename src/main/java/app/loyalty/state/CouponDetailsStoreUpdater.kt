/*
 * Reducer that stores the given store detail in the coupon-details state and leaves every other
 * field unchanged.
 */
package app.loyalty.state

import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsModelState

internal class CouponDetailsStoreUpdater(
    val store: StoreDetailV2
) : (CouponDetailsModelState) -> CouponDetailsModelState {
    override fun invoke(state: CouponDetailsModelState): CouponDetailsModelState =
        state.copy(storeDetail = store)
}
