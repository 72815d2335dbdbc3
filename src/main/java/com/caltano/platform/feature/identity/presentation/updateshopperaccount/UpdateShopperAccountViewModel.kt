/*
 * Declares the profile-update screen's view model contract and its wrapper, both typed with the
 * general ExternalEvent, and the factory for the screen's first model state.
 */
package com.caltano.platform.feature.identity.presentation.updateshopperaccount

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel

interface UpdateShopperAccountViewModel :
    ScreenViewModel<UpdateShopperAccountArguments, UpdateShopperAccountIntent, UpdateShopperAccountViewState, ExternalEvent>

class AndroidUpdateShopperAccountViewModel(viewModel: UpdateShopperAccountViewModel) :
    MviViewModelWrapper<UpdateShopperAccountArguments, UpdateShopperAccountIntent, UpdateShopperAccountViewState, ExternalEvent>(viewModel)

/** The profile screen takes no arguments. */
data object UpdateShopperAccountArguments : Arguments

object UpdateShopperAccountModelStateFactory : ModelStateFactory {
    /**
     * Starts idle: no input fields, no update running or allowed, the date picker hidden, and no
     * sign-up error or toast to show.
     */
    override fun initialModelState(): ModelState = UpdateShopperAccountModelState(
        commonState = CommonState(),
        inputs = emptyList(),
        isUpdating = false,
        updateEnabled = false,
        showDatePicker = false,
        signUpError = null,
        toastAlertViewState = null,
    )
}
