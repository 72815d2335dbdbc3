package com.caltano.platform.compose.brandlandingpage

import androidx.compose.foundation.lazy.LazyListIntervalContent
import com.caltano.platform.ui.brandlandingpage.presentation.AndroidBriveTecCouponSubpageViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.couponsubpage.DefaultBriveTecCouponRebateSubpageViewModel
import com.caltano.platform.ui.loyalty.coupons.CouponsListViewModel
import com.caltano.platform.ui.loyalty.rebates.RebatesListViewModel

fun LazyListIntervalContent.briveTecPageCouponSubpageContent(
    screenViewModel: AndroidBriveTecCouponSubpageViewModel
) {
    // The cast throws unless subpageViewModel is a
    // DefaultBriveTecCouponRebateSubpageViewModel, and first() throws if no coupon list child
    // exists.
    val vm = (screenViewModel.subpageViewModel as DefaultBriveTecCouponRebateSubpageViewModel)
        .dynamicChildViewModels
        .filterIsInstance<CouponsListViewModel>()
        .first()
    // The same rule applies to rebates: at least one RebatesListViewModel child must exist, or
    // this throws.
    val rlvm = (screenViewModel.subpageViewModel as DefaultBriveTecCouponRebateSubpageViewModel)
        .dynamicChildViewModels
        .filterIsInstance<RebatesListViewModel>()
        .first()

    item {
        BriveTecCouponSubpageLambda(vmCouponListViewModel = vm, vmRebatesListViewModel = rlvm)
    }

}
