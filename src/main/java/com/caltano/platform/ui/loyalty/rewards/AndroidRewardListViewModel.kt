package com.caltano.platform.ui.loyalty.rewards

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.ui.loyalty.rewards.list.RewardListArguments
import com.caltano.platform.ui.loyalty.rewards.list.RewardListIntent
import com.caltano.platform.ui.loyalty.rewards.list.RewardListViewModel
import com.caltano.platform.ui.loyalty.rewards.list.RewardListViewState

/**
 * Keeps the reward list view model for Android, delegating the MVI contract to it.
 */
class AndroidRewardListViewModel(vm: RewardListViewModel) :
    RewardListViewModel,
    MviViewModelWrapper<RewardListArguments, RewardListIntent, RewardListViewState, ExternalEvent>(vm)
