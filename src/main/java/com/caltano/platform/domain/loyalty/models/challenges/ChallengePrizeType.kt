/*
 * Serializable enum naming the two kinds of challenge prize.
 */
package com.caltano.platform.domain.loyalty.models.challenges

import kotlinx.serialization.Serializable

@Serializable
enum class ChallengePrizeType {
    POINTS,
    REWARD
}
