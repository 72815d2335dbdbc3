/*
 * Arguments for the composite rewards screen. The display mode defaults to GRID, and the fetch
 * mode must be SelfManaged.
 */
package com.caltano.platform.ui.loyalty.rewards.list

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.ui.componentCore.loyalty.RewardsListDataDisplayMode

data class RewardListCompositeArguments(
    val listType: RewardListArguments.ListType,
    val dataDisplayMode: RewardsListDataDisplayMode = RewardsListDataDisplayMode.GRID,
    val dataFetchMode: RewardsListDataFetchMode.SelfManaged
) : Arguments
