/*
 * Configures one reward list: which kind of rewards it shows, how it lays them out and how it
 * fetches its data. ListType is sealed, so a when over it can be exhaustive.
 */
package com.caltano.platform.ui.loyalty.rewards.list

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.ui.componentCore.loyalty.RewardsListDataDisplayMode

data class RewardListArguments(
    val listType: ListType,
    val dataDisplayMode: RewardsListDataDisplayMode,
    val dataFetchMode: RewardsListDataFetchMode
) : Arguments {
    sealed interface ListType {
        data object ActivatedRewards : ListType

        data object AvailableRewards : ListType

        data object RedeemedRewards : ListType
    }
}
