package com.caltano.platform.ui.loyalty.rewards

import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.ui.loyalty.rewards.points.details.RewardPointsHistoryDetailsArguments
import com.caltano.platform.ui.loyalty.rewards.points.details.RewardPointsHistoryDetailsExternalEvent
import com.caltano.platform.ui.loyalty.rewards.points.details.RewardPointsHistoryDetailsIntent
import com.caltano.platform.ui.loyalty.rewards.points.details.RewardPointsHistoryDetailsViewModel
import com.caltano.platform.ui.loyalty.rewards.points.details.RewardPointsHistoryDetailsViewState

/**
 * Keeps the points history details view model for Android, delegating the MVI contract to it.
 */
class AndroidRewardPointsHistoryDetailsViewModel(vm: RewardPointsHistoryDetailsViewModel) :
    RewardPointsHistoryDetailsViewModel,
    MviViewModelWrapper<RewardPointsHistoryDetailsArguments, RewardPointsHistoryDetailsIntent, RewardPointsHistoryDetailsViewState, RewardPointsHistoryDetailsExternalEvent>(vm)
