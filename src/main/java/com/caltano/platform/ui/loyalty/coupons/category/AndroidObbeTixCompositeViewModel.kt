/*
 * Wraps the platform coupon category page so Android code can use it through the same interface.
 * The MVI contract is delegated to vm, while each of the five child view models is read from vm
 * once, when the wrapper is built.
 */
package com.caltano.platform.ui.loyalty.coupons.category

import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListViewModel

/**
 * Keeps the coupon category page's view model for Android, delegating the MVI contract to it.
 */
class AndroidObbeTixCompositeViewModel(vm: ObbeTixCompositeViewModel) :
    ObbeTixCompositeViewModel,
    MviViewModelWrapper<ObbeTixCompositeArguments, Nothing, ObbeTixCompositeViewState, ExternalEvent>(vm) {
    /**
     * Captured at construction, these fields keep the references vm returned then, not those of
     * any later read.
     */
    override val obbeTixViewModel: ObbeTixViewModel = vm.obbeTixViewModel
    override val couponsAndRebatesListViewModel: CouponsAndRebatesListViewModel = vm.couponsAndRebatesListViewModel
    override val usersCurrentStoreViewModel: UsersCurrentStoreViewModel = vm.usersCurrentStoreViewModel
    override val topAdsViewModel: AdsViewModel = vm.topAdsViewModel
    override val bottomAdsViewModel: AdsViewModel = vm.bottomAdsViewModel
}
