/*
 * Declares the complete-shopper-account screen's view model contract, its Android wrapper and its
 * argument object; DefaultCompleteShopperAccountViewModel implements the contract.
 */
package com.caltano.platform.feature.identity.presentation.completeshopperaccount

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel

/**
 * Completing the shopper's profile after sign-in (account onboarding's first screen).
 */
interface CompleteShopperAccountViewModel : ScreenViewModel<
    CompleteShopperAccountArguments,
    CompleteShopperAccountIntent,
    CompleteShopperAccountViewState,
    CompleteShopperAccountExternalEvent,
    >

/**
 * Wraps any CompleteShopperAccountViewModel for Android, passing the same four type parameters
 * through.
 */
class AndroidCompleteShopperAccountViewModel(viewModel: CompleteShopperAccountViewModel) :
    MviViewModelWrapper<
        CompleteShopperAccountArguments,
        CompleteShopperAccountIntent,
        CompleteShopperAccountViewState,
        CompleteShopperAccountExternalEvent,
        >(viewModel)

/**
 * The screen takes no arguments.
 */
data object CompleteShopperAccountArguments : Arguments
