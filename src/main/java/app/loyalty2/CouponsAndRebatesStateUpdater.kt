/*
 * Returns an updater that replaces both the coupons and the rebates list view states of a
 * coupons-and-rebates model state, leaving its other fields unchanged.
 */
package app.loyalty2

import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListModelState
import com.caltano.platform.ui.loyalty.coupons.CouponsListViewState
import com.caltano.platform.ui.loyalty.rebates.RebatesListViewState

fun CouponsAndRebatesStateUpdater(
    couponsListViewState: CouponsListViewState,
    rebatesListViewState: RebatesListViewState
): (CouponsAndRebatesListModelState) -> CouponsAndRebatesListModelState = {
    it.copy(
        couponsListViewState = couponsListViewState,
        rebatesListViewState = rebatesListViewState
    )
}
