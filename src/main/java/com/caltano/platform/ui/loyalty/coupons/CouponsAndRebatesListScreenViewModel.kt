package com.caltano.platform.ui.loyalty.coupons

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.MviViewModelWrapper

/**
 * The clipped or redeemed coupons-and-rebates screen around its combined list.
 */
interface CouponsAndRebatesListScreenViewModel :
    MviViewModel<CouponsAndRebatesListScreenArguments, Nothing, CouponsAndRebatesListScreenViewState, ExternalEvent> {
    val couponsAndRebatesListViewModel: CouponsAndRebatesListViewModel
}

/**
 * Keeps the screen's view model for Android; [sharedViewModel] is the platform model itself.
 */
class AndroidCouponsAndRebatesListScreenViewModel(
    platformViewModel: CouponsAndRebatesListScreenViewModel,
) : MviViewModelWrapper<CouponsAndRebatesListScreenArguments, Nothing, CouponsAndRebatesListScreenViewState, ExternalEvent>(platformViewModel) {
    val sharedViewModel: CouponsAndRebatesListScreenViewModel = platformViewModel
}
