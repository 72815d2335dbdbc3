/*
 * Describes a challenge target as an optional integer value paired with an optional metric string.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChallengeGoal(
    @SerialName("value")
    val value: Int? = null,
    @SerialName("metric")
    val metric: String? = null
)
