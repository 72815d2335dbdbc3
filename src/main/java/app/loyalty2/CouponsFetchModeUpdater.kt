/*
 * Returns an updater that puts the intent's coupon ids into a copy of the given by-ids fetch mode.
 */
package app.loyalty2

import com.caltano.platform.ui.loyalty.coupons.CouponsListDataFetchMode
import com.caltano.platform.ui.loyalty.coupons.CouponsListIntent
import com.caltano.platform.ui.loyalty.coupons.CouponsListModelState

internal fun CouponsFetchModeUpdater(fetchMode: CouponsListDataFetchMode.ByIds, intent: CouponsListIntent): (CouponsListModelState) -> CouponsListModelState = {
    val event = intent as CouponsListIntent.OnDataFetchModeCouponIdsChanged
    it.copy(dataFetchMode = fetchMode.copy(event.couponsIds))
}
