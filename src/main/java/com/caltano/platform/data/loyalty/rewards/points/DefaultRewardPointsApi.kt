package com.caltano.platform.data.loyalty.rewards.points

import com.caltano.platform.swiftlyservice.loyalty.api.LoyaltyWalletRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RewardsRoutesApi

/** The two route clients the reward-points source reads: points history (rewards) and balance summary (wallet). */
class DefaultRewardPointsApi(
    val rewardsRoutesApi: RewardsRoutesApi,
    val loyaltyWalletRoutesApi: LoyaltyWalletRoutesApi,
)
