package com.caltano.platform.ui.loyalty.coupons

import com.caltano.platform.framework.mvi.MviViewModelWrapper

/**
 * Keeps the coupons-and-rebates list view model for Android, delegating the MVI contract to it.
 */
class AndroidCouponsAndRebatesListViewModel(vm: CouponsAndRebatesListViewModel) :
    CouponsAndRebatesListViewModel,
    MviViewModelWrapper<CouponsAndRebatesListArguments, CouponsAndRebatesListIntent, CouponsAndRebatesListViewState, CouponsAndRebatesListExternalEvent>(vm)
