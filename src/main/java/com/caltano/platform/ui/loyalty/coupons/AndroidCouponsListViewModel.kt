package com.caltano.platform.ui.loyalty.coupons

import com.caltano.platform.framework.mvi.MviViewModelWrapper

/**
 * Keeps the coupons list view model for Android, delegating the MVI contract to it.
 */
class AndroidCouponsListViewModel(vm: CouponsListViewModel) :
    CouponsListViewModel,
    MviViewModelWrapper<CouponsListArguments, CouponsListIntent, CouponsListViewState, CouponsListExternalEvent>(vm)
