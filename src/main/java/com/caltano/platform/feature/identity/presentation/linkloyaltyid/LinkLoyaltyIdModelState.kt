/*
 * Screen model for linking a loyalty id, holding the typed input and flags for focus, skip
 * confirmation, input error, loading and anonymous setup.
 */
package com.caltano.platform.feature.identity.presentation.linkloyaltyid

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

internal data class LinkLoyaltyIdModelState(
    override val commonState: CommonState,
    val input: String,
    val pendingInputFocus: Boolean,
    val showSkipConfirmation: Boolean,
    val isSettingUpAnonymous: Boolean,
    val showInputError: Boolean,
    val isContinueLoading: Boolean,
) : StateCommon {

    /**
     * Replaces only the shared common state, and every screen field keeps its value.
     */
    override fun copyCommon(commonState: CommonState): LinkLoyaltyIdModelState {
        return copy(commonState = commonState)
    }
}
