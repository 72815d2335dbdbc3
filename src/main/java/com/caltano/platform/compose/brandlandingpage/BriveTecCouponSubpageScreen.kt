package com.caltano.platform.compose.brandlandingpage

import androidx.compose.foundation.lazy.LazyListScope
import com.caltano.platform.ui.brandlandingpage.presentation.AndroidBriveTecCouponSubpageViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.couponsubpage.DefaultBriveTecCouponRebateSubpageViewModel
import com.caltano.platform.ui.loyalty.coupons.CouponsListViewModel
import com.caltano.platform.ui.loyalty.rebates.RebatesListViewModel

internal fun LazyListScope.briveTecPageCouponSubpageContent(
    screenViewModel: AndroidBriveTecCouponSubpageViewModel
) {
    // The cast throws unless subpageViewModel is a
    // DefaultBriveTecCouponRebateSubpageViewModel. The subpage holds a coupon list or a rebate
    // list child, as its arguments' id type says; the other is null.
    val vm = (screenViewModel.subpageViewModel as DefaultBriveTecCouponRebateSubpageViewModel)
        .dynamicChildViewModels
        .filterIsInstance<CouponsListViewModel>()
        .firstOrNull()
    val rlvm = (screenViewModel.subpageViewModel as DefaultBriveTecCouponRebateSubpageViewModel)
        .dynamicChildViewModels
        .filterIsInstance<RebatesListViewModel>()
        .firstOrNull()

    item {
        BriveTecCouponSubpageLambda(vmCouponListViewModel = vm, vmRebatesListViewModel = rlvm)
    }

}
