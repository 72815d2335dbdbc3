/*
 * Builds the starting state for the challenge list: the fetch strategy is All, the list, display
 * limit and activating id are all null, and the shopper account is whatever the factory was given,
 * possibly null.
 */
package com.caltano.platform.ui.loyalty.challenges.list

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory

public data class ChallengeListModelStateFactory(val shopperAccount: ShopperAccount?) : ModelStateFactory {
    override fun initialModelState(): ModelState = ChallengeListModelState(
        commonState = CommonState(),
        childrenViewState = CommonViewState(),
        fetchStrategy = ChallengeListModelState.FetchStrategy.All,
        challengeList = null,
        maxChallengesToShow = null,
        currentlyActivatingChallengeId = null,
        shopperAccount = shopperAccount
    )

}
