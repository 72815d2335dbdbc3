/*
 * Adapts a shared coupon details view model for Android by wrapping it in the generic MVI wrapper,
 * typed with the details screen's arguments, intents, view state and external events. The wrapper
 * also implements CouponDetailsViewModel itself, so callers can use it wherever the shared
 * interface is expected.
 */
package com.caltano.platform.ui.loyalty.coupons

import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewModel
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsArguments
import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsExternalEvent
import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsIntent
import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsViewModel
import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsViewState
import com.caltano.platform.ui.loyalty.bralevo.BraleVoViewModel

/**
 * Each child view model below is read from the wrapped instance once, at construction. Later
 * changes to those properties on vm are not seen here.
 */
class AndroidCouponDetailsViewModel(vm: CouponDetailsViewModel) : CouponDetailsViewModel, MviViewModelWrapper<CouponDetailsArguments, CouponDetailsIntent, CouponDetailsViewState, CouponDetailsExternalEvent>(vm) {
    override val usersCurrentStoreViewModel: UsersCurrentStoreViewModel = vm.usersCurrentStoreViewModel
    override val braleVoViewModel: BraleVoViewModel = vm.braleVoViewModel
    override val productComponentViewModel: ProductComponentViewModel = vm.productComponentViewModel
}
