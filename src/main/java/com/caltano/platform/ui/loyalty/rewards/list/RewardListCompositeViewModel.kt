package com.caltano.platform.ui.loyalty.rewards.list

import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel

/**
 * The reward list screen: the current store above the list of rewards.
 */
interface RewardListCompositeViewModel :
    MviViewModel<RewardListCompositeArguments, RewardListCompositeIntent, RewardListCompositeViewState, ExternalEvent> {
    val rewardListViewModel: RewardListViewModel
    val usersCurrentStoreViewModel: UsersCurrentStoreViewModel
}
