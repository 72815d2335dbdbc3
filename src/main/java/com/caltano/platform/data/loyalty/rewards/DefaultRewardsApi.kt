package com.caltano.platform.data.loyalty.rewards

import com.caltano.platform.swiftlyservice.loyalty.api.LoyaltyWalletRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RewardsConsumedRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RewardsExpiredRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RewardsIssuedRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RewardsRedeemRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RewardsRoutesApi

/** The reward route clients that the rewards remote data source calls. */
class DefaultRewardsApi(
    val rewardsRoutesApi: RewardsRoutesApi,
    val loyaltyWalletRoutesApi: LoyaltyWalletRoutesApi,
    val rewardsIssuedRoutesApi: RewardsIssuedRoutesApi,
    val rewardsConsumedRoutesApi: RewardsConsumedRoutesApi,
    val rewardsExpiredRoutesApi: RewardsExpiredRoutesApi,
    val rewardsRedeemRoutesApi: RewardsRedeemRoutesApi,
)
