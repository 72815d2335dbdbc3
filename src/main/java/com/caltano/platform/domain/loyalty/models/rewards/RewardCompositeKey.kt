/*
 * Identifies a reward by its id plus an optional issuedId, compared by value.
 */
package com.caltano.platform.domain.loyalty.models.rewards

data class RewardCompositeKey(
    val id: String,
    val issuedId: String?
)
