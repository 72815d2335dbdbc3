/*
 * Holds the deals home model state. It combines the framework's common state and child view state
 * with the age verification result and flags for the challenges and cashback tiles, the cashout
 * button and the sign-in overlay.
 */
package com.caltano.platform.feature.deals.presentation.home

import com.caltano.platform.feature.core.ageverification.models.AgeVerifiedResult
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon

data class DealsHomeModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val ageVerificationResult: AgeVerifiedResult? = null,
    val shouldShowChallengesKeyTile: Boolean = false,
    val shouldShowCashbackKeyTile: Boolean = false,
    val shouldShowCashoutButton: Boolean = false,
    val showSignInRequiredOverlay: Boolean = false,
) : CompositeStateCommon {
    /**
     * The first positional argument to copy fills commonState because it is the first constructor
     * parameter; every field not passed keeps its current value.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): DealsHomeModelState {
        return copy(common, childrenViewState = childrenViewState)
    }
}
