package com.caltano.platform.data.loyalty.nearbystores

import com.caltano.platform.swiftlyservice.loyalty.api.ChallengesRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RewardsRoutesApi

/** The two route clients that answer "which stores nearby take part": one for challenges, one for rewards. */
class DefaultNearbyStoresApi(
    val challengesRoutesApi: ChallengesRoutesApi,
    val rewardsRoutesApi: RewardsRoutesApi,
)
