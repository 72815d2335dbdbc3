/*
 * Serializable result with an optional activated ID that defaults to null when missing from
 * decoded input.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
data class ActivateChallengeResponse(
  val activatedId: String? = null
)
