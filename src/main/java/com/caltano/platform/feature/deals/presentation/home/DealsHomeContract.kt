/*
 * Declares the contract of the deals tab: it takes no arguments, handles two key-tile taps and
 * exposes its active deals list as a child view model. The Android wrapper delegates to the view
 * model it wraps and re-exposes that child.
 */
package com.caltano.platform.feature.deals.presentation.home

import com.caltano.platform.feature.deals.presentation.dealslist.DealsListViewModel
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel

/** The deals home takes no arguments. */
object DealsHomeArguments : Arguments

/**
 * Intents come only from the key tiles. The view model turns each one into an outward event.
 */
sealed interface DealsHomeIntent : Intent {
    data object OnChallengesKeyTileClicked : DealsHomeIntent

    data object OnRestrictedDealsKeyTileClicked : DealsHomeIntent
}

/**
 * The active deals list is part of the interface, so the screen can draw that child directly.
 */
interface DealsHomeViewModel : ScreenViewModel<DealsHomeArguments, DealsHomeIntent, DealsHomeViewState, DealsHomeExternalEvent> {
    /** The active deals the tab lists. */
    val activeDealsListViewModel: DealsListViewModel
}

/** Keeps the deals home view model for Android. */
class DealsHomeViewModelAndroid(viewModel: DealsHomeViewModel) :
    MviViewModelWrapper<DealsHomeArguments, DealsHomeIntent, DealsHomeViewState, DealsHomeExternalEvent>(viewModel),
    DealsHomeViewModel {
    /**
     * Reads the child once, at construction, so the screen gets the same list instance the wrapped
     * view model drives.
     */
    override val activeDealsListViewModel: DealsListViewModel = viewModel.activeDealsListViewModel
}
