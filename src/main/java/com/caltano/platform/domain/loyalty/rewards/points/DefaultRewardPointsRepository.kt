package com.caltano.platform.domain.loyalty.rewards.points

import com.caltano.platform.data.loyalty.rewards.points.DefaultRewardPointsRemoteDataSource

/** Reward points are not cached: the interactor reads balance, history and details straight from [remoteDataSource]. */
class DefaultRewardPointsRepository(
    rewardPointsRemoteDataSource: DefaultRewardPointsRemoteDataSource,
) {
    val remoteDataSource: DefaultRewardPointsRemoteDataSource = rewardPointsRemoteDataSource
}
