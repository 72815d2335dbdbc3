/*
 * Serializable payload carrying two required, non-null strings: the challenge ID and the loyalty
 * ID.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
data class ActivateChallengeRequest(
  val challengeId: String,
  val loyaltyId: String
)
