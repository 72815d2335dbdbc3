/*
 * Serializable payload pairing a tenant id with its list of reward records.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
data class RewardsResponse(val tenantId: String, val rewards: List<RewardDto>)
