package com.caltano.platform.ui.loyalty.rewards

import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.ui.loyalty.rewards.history.RewardsHistoryArguments
import com.caltano.platform.ui.loyalty.rewards.history.RewardsHistoryExternalEvent
import com.caltano.platform.ui.loyalty.rewards.history.RewardsHistoryIntent
import com.caltano.platform.ui.loyalty.rewards.history.RewardsHistoryViewModel
import com.caltano.platform.ui.loyalty.rewards.history.RewardsHistoryViewState

/**
 * Keeps the rewards history view model for Android, delegating the MVI contract to it.
 */
class AndroidRewardsHistoryViewModel(vm: RewardsHistoryViewModel) :
    RewardsHistoryViewModel,
    MviViewModelWrapper<RewardsHistoryArguments, RewardsHistoryIntent, RewardsHistoryViewState, RewardsHistoryExternalEvent>(vm)
