/*
 * Holds the challenge details screen's state: the requested id, the challenge and account (null
 * until known), progress status, store selection and shared common state.
 */
package com.caltano.platform.ui.loyalty.challenges.details

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.loyalty.models.challenges.Challenge
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon
import com.caltano.platform.ui.loyalty.challenges.model.ChallengeProgressStatus

public data class ChallengeDetailsModelState(
    override val commonState: CommonState,
    val challengeId: String,
    val challenge: Challenge?,
    val challengeProgressStatus: ChallengeProgressStatus,
    val shopperAccount: ShopperAccount?,
    val hasStoreSelected: Boolean,
) : StateCommon {
    /**
     * Shared code calls this to replace only the common state, such as the load state, and keep
     * every other field.
     */
    override fun copyCommon(commonState: CommonState): ChallengeDetailsModelState = copy(commonState = commonState)
}
