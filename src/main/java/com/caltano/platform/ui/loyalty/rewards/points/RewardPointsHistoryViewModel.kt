package com.caltano.platform.ui.loyalty.rewards.points

import com.caltano.platform.framework.mvi.MviViewModel

/**
 * The shopper's points history: balance, earned and spent points.
 */
interface RewardPointsHistoryViewModel :
    MviViewModel<RewardPointsHistoryArguments, RewardPointsHistoryIntent, RewardPointsHistoryViewState, RewardPointsHistoryExternalEvent>
