package com.caltano.platform.ui.loyalty.rewards.points.details

import com.caltano.platform.framework.mvi.MviViewModel

/**
 * One points transaction: what earned or spent the points, and the reward or challenge behind it.
 */
interface RewardPointsHistoryDetailsViewModel : MviViewModel<
    RewardPointsHistoryDetailsArguments,
    RewardPointsHistoryDetailsIntent,
    RewardPointsHistoryDetailsViewState,
    RewardPointsHistoryDetailsExternalEvent,
    >
