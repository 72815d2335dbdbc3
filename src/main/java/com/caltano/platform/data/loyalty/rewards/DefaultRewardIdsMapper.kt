/*
 * Keeps an in-memory map from random UUID strings to reward composite keys, so callers can hand
 * out opaque internal ids and resolve them back later. Every call to generateAndSaveInternalId
 * makes a new UUID, even for a reward already registered.
 */
package com.caltano.platform.data.loyalty.rewards

import com.caltano.platform.domain.loyalty.models.rewards.RewardCompositeKey
import com.caltano.platform.domain.loyalty.rewards.RewardIdsMapper
import java.util.UUID

internal object DefaultRewardIdsMapper : RewardIdsMapper {

  internal val internalIdToRewardKey = mutableMapOf<String, RewardCompositeKey>()

  override fun generateAndSaveInternalId(rewardId: String, issuerId: String?): String {
    return UUID.randomUUID().toString().also {
      internalIdToRewardKey[it] = RewardCompositeKey(id = rewardId, issuedId = issuerId)
    }
  }

  override fun toRewardId(internalId: String): RewardCompositeKey {
    // An unknown internal id is registered as a reward id without an issued id.
    if (!internalIdToRewardKey.containsKey(internalId)) {
      // The returned key uses the given internalId as its reward id, while the map entry is stored
      // under a new UUID, so repeating the call for the same unknown id adds another entry.
      return generateAndSaveInternalId(internalId, null)
        .let { checkNotNull(internalIdToRewardKey[it]) }
    }
    return checkNotNull(internalIdToRewardKey[internalId])
  }

}
