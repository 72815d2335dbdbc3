/*
 * Serializable points payload for one account; only accountId is required, while points and
 * contact fields default to null.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
data class RewardsPointsResponse(
  val accountId: String,

  val points: Int? = null,

  val email: String? = null,

  val firstName: String? = null,

  val lastName: String? = null,

  val phone: String? = null,
)
