/*
 * Describes what the deals home screen renders: the common view state plus flags for the
 * restricted deals, challenges and rebates key tiles, the cashout button and the sign-in/sign-up
 * overlay.
 */
package com.caltano.platform.feature.deals.presentation.home

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState

/**
 * None of the five flags has a default, so every construction must set each one explicitly.
 */
data class DealsHomeViewState(
    // Overrides
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),

    val shouldShowRestrictedDealsKeyTile: Boolean,
    val shouldShowChallengesKeyTile: Boolean,
    val shouldShowRebatesKeyTile: Boolean,
    val shouldShowCashoutButton: Boolean,
    val showSignInSignUpOverlay: Boolean,
) : ScreenViewState<DealsHomeViewState>
