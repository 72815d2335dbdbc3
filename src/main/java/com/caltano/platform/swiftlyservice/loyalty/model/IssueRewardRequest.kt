/*
 * Serializable payload that pairs a reward id with the customer loyalty id it is issued to.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
data class IssueRewardRequest(
    val rewardId: String,
    val customerLoyaltyId: String,
)
