/*
 * Serializable record of what a challenge awards: a prize type, an id, and an expiration date that
 * may be null.
 */
package com.caltano.platform.domain.loyalty.models.challenges

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class ChallengePrize(
    val type: ChallengePrizeType,
    val expirationDate: LocalDateTime?,
    val id: String
)
