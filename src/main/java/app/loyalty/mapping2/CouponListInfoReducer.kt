/*
 * Serves two steps chosen by mode: turning a rebate display and an optional category into a domain
 * model through the data source, or applying fetched coupon list info to the coupons screen state.
 */
package app.loyalty.mapping2

import com.caltano.platform.data.loyalty.rebates.DefaultRebatesRemoteDataSource
import com.caltano.platform.domain.loyalty.models.coupons.CouponListInfo
import com.caltano.platform.domain.loyalty.models.coupons.ObbeTix
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.swiftlyservice.loyalty.model.RebateActiveDisplay
import com.caltano.platform.ui.loyalty.coupons.CouponsListModelState

/** Applies one of several transforms to its argument, chosen by [mode] and using [captured]. */
@Suppress("UNCHECKED_CAST")
class CouponListInfoReducer(val captured: Any?, val mode: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (mode) {
            0 ->
                with(captured as DefaultRebatesRemoteDataSource) {
                    (p1 as Pair<RebateActiveDisplay, ObbeTix?>).let { (rebate, category) -> rebate.toDomain(category) }
                }
            else -> {
                // The selected ordering id becomes null when there is no current order. The
                // coupons, orderings and loaded flags are all set in one copy, so they change
                // together in a single new state.
                val seed = captured as CouponListInfo
                (p1 as CouponsListModelState).copy(
                    selectedOrderingId = seed.currentOrder?.id,
                    availableOrderings = seed.availableOrders,
                    coupons = seed.coupons,
                    commonState =
                        p1.commonState.copy(
                            dataLoadState = LoadState.Loaded,
                            hasSuccessfullyLoaded = true,
                        ),
                )
            }
        }
}
