package com.caltano.platform.ui.loyalty.rebates

import com.caltano.platform.framework.mvi.MviViewModelWrapper

/** Keeps the rebates list view model for Android, delegating the MVI contract to it. */
class AndroidRebatesListViewModel(vm: RebatesListViewModel) :
    RebatesListViewModel,
    MviViewModelWrapper<RebatesListArguments, RebatesListIntent, RebatesListViewState, RebatesListExternalEvent>(vm)
