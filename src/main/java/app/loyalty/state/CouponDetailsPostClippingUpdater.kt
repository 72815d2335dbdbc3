/*
 * Reducer that sets showBadge only when the post-clipping sheet has not yet been seen and the
 * rebates configuration enables that sheet.
 */
package app.loyalty.state

import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsModelState
import com.caltano.platform.ui.loyalty.coupons.details.DefaultCouponDetailsViewModel

class CouponDetailsPostClippingUpdater(
    val viewModel: DefaultCouponDetailsViewModel
) : (CouponDetailsModelState) -> CouponDetailsModelState {
    /**
     * Both values are read from the view model each time the updater runs, not when it is built.
     */
    override fun invoke(state: CouponDetailsModelState): CouponDetailsModelState =
        state.copy(showBadge = !viewModel.rebatesInteractor.postClippingSheetSeen && viewModel.loyaltyConfiguration.rebatesConfiguration.showPostClippingSheet)
}
