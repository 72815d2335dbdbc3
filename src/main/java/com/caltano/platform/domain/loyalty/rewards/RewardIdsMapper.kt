package com.caltano.platform.domain.loyalty.rewards

import com.caltano.platform.domain.loyalty.models.rewards.RewardCompositeKey

/**
 * Gives each reward (its id and, once issued, its issued id) an internal id the app passes around,
 * and turns an internal id back into the backend's ids.
 */
interface RewardIdsMapper {
    fun generateAndSaveInternalId(rewardId: String, issuerId: String?): String

    fun toRewardId(internalId: String): RewardCompositeKey
}
