package com.caltano.platform.feature.currentstore.presentation

import com.caltano.platform.framework.mvi.MviViewModelWrapper

/**
 * Android wrapper that keeps the current-store selector's view model for as long as its screen.
 */
class AndroidUsersCurrentStoreViewModel(
    vm: UsersCurrentStoreViewModel
) : MviViewModelWrapper<UsersCurrentStoreArguments, UsersCurrentStoreIntent, UsersCurrentStoreViewState, UsersCurrentStoreExternalEvent>(vm),
    UsersCurrentStoreViewModel by vm
