package com.caltano.platform.ui.loyalty.rewards

import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.ui.loyalty.rewards.points.RewardPointsHistoryArguments
import com.caltano.platform.ui.loyalty.rewards.points.RewardPointsHistoryExternalEvent
import com.caltano.platform.ui.loyalty.rewards.points.RewardPointsHistoryIntent
import com.caltano.platform.ui.loyalty.rewards.points.RewardPointsHistoryViewModel
import com.caltano.platform.ui.loyalty.rewards.points.RewardPointsHistoryViewState

/**
 * Keeps the points history view model for Android, delegating the MVI contract to it.
 */
class AndroidRewardPointsHistoryViewModel(vm: RewardPointsHistoryViewModel) :
    RewardPointsHistoryViewModel,
    MviViewModelWrapper<RewardPointsHistoryArguments, RewardPointsHistoryIntent, RewardPointsHistoryViewState, RewardPointsHistoryExternalEvent>(vm)
