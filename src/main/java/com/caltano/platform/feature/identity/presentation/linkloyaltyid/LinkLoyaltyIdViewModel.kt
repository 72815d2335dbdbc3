/*
 * Declares the link-loyalty-id screen's view-model contract and its Android wrapper, which hands
 * the contract to MviViewModelWrapper with the same argument, intent, view state and external
 * event types.
 */
package com.caltano.platform.feature.identity.presentation.linkloyaltyid

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel

internal interface LinkLoyaltyIdViewModel : ScreenViewModel<LinkLoyaltyIdArguments, LinkLoyaltyIdIntent, LinkLoyaltyIdViewState, LinkLoyaltyIdExternalEvent>

internal class AndroidLinkLoyaltyIdViewModel(viewModel: LinkLoyaltyIdViewModel) :
    MviViewModelWrapper<LinkLoyaltyIdArguments, LinkLoyaltyIdIntent, LinkLoyaltyIdViewState, LinkLoyaltyIdExternalEvent>(viewModel)

/** The link loyalty id screen takes no arguments. */
data object LinkLoyaltyIdArguments : Arguments
