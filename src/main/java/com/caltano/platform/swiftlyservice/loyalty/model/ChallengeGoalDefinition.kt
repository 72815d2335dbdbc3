/*
 * Serializable challenge goal: an optional target number and a metric name, both defaulting to
 * null.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
data class ChallengeGoalDefinition(
    val value: Int? = null,
    val metric: String? = null,
)
