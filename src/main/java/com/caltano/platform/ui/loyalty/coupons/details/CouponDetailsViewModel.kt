package com.caltano.platform.ui.loyalty.coupons.details

import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewModel
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.ui.loyalty.bralevo.BraleVoViewModel

/**
 * One coupon's or rebate's details, with the current store, the receipt scan and the qualifying
 * products as child view models.
 */
interface CouponDetailsViewModel :
    MviViewModel<CouponDetailsArguments, CouponDetailsIntent, CouponDetailsViewState, CouponDetailsExternalEvent> {
    val usersCurrentStoreViewModel: UsersCurrentStoreViewModel
    val braleVoViewModel: BraleVoViewModel
    val productComponentViewModel: ProductComponentViewModel
}
