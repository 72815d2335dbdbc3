/*
 * Wraps a FlyersListViewModel in MviViewModelWrapper and passes through its store and ads view
 * models.
 */
package com.caltano.platform.flyers.presentation.list

import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.presentation.ads.AdsViewModel

class AndroidFlyersListViewModel(
    vm: FlyersListViewModel,
) : MviViewModelWrapper<FlyersListArguments, FlyersListIntent, FlyersListViewState, FlyersListExternalEvent>(vm),
    FlyersListViewModel {
    /**
     * Both properties are copied from vm once at construction, so a later change to vm's
     * properties is not seen here.
     */
    override val usersCurrentStoreViewModel: UsersCurrentStoreViewModel = vm.usersCurrentStoreViewModel
    override val adsViewModel: AdsViewModel = vm.adsViewModel
}
