/*
 * Holds the challenge list screen's state as an immutable data class; copyCommon lets shared MVI
 * code replace the common and child view state while every list-specific field keeps its value.
 */
package com.caltano.platform.ui.loyalty.challenges.list

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.ui.loyalty.challenges.model.StatefulChallenge

public data class ChallengeListModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val fetchStrategy: FetchStrategy,
    val challengeList: List<StatefulChallenge>?,
    val maxChallengesToShow: Int?,
    val currentlyActivatingChallengeId: String?,
    val shopperAccount: ShopperAccount?,
) : CompositeStateCommon {
    /**
     * Uses the data class copy, so only these two fields change and the result is still a
     * ChallengeListModelState.
     */
    public override fun copyCommon(
        common: CommonState,
        childrenViewState: CommonViewState,
    ): ChallengeListModelState = copy(commonState = common, childrenViewState = childrenViewState)

    /**
     * Where the list is fetched from; the arguments set it and a store change replaces it.
     */
    public sealed class FetchStrategy {
        // A plain object rather than a data class, so there is one All instance and comparisons
        // against it rely on identity.
        public object All : FetchStrategy()

        public data class Coordinates(val latitude: Double, val longitude: Double) : FetchStrategy()

        public data class StoreId(val storeId: String) : FetchStrategy()
    }
}
