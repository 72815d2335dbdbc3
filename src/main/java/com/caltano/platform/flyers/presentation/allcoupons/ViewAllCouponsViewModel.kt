package com.caltano.platform.flyers.presentation.allcoupons

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel
import com.caltano.platform.ui.loyalty.coupons.CouponsListViewModel

/** A flyer's coupons, all of them: the list is its child coupons list view model. */
interface ViewAllCouponsViewModel :
    ScreenViewModel<ViewAllCouponsArguments, Intent, ViewAllCouponsViewState, ExternalEvent> {
    val couponsListViewModel: CouponsListViewModel
}

/** Android wrapper of the all-coupons view model; every member is delegated to vm. */
class AndroidViewAllCouponsViewModel(vm: ViewAllCouponsViewModel) :
    MviViewModelWrapper<ViewAllCouponsArguments, Intent, ViewAllCouponsViewState, ExternalEvent>(vm),
    ViewAllCouponsViewModel by vm
