/*
 * Declares the no-loyalty-card screen's view-model contract, its Android wrapper and the three
 * taps the screen sends. The wrapper passes the contract to MviViewModelWrapper with the same type
 * arguments. By name, the taps line up with the screen's three external events: back, about
 * loyalty and continue.
 */
package com.caltano.platform.feature.identity.presentation.noloyaltycard

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel

interface NoLoyaltyCardViewModel : ScreenViewModel<NoLoyaltyCardArguments, NoLoyaltyCardIntent, NoLoyaltyCardViewState, NoLoyaltyCardExternalEvent>

class AndroidNoLoyaltyCardViewModel(viewModel: NoLoyaltyCardViewModel) :
    MviViewModelWrapper<NoLoyaltyCardArguments, NoLoyaltyCardIntent, NoLoyaltyCardViewState, NoLoyaltyCardExternalEvent>(viewModel)

/** The "no loyalty card" screen takes no arguments. */
data object NoLoyaltyCardArguments : Arguments

sealed class NoLoyaltyCardIntent : Intent {
    data object OnBackClicked : NoLoyaltyCardIntent()

    data object OnAboutLoyaltyButtonClicked : NoLoyaltyCardIntent()

    data object OnContinueClicked : NoLoyaltyCardIntent()
}
