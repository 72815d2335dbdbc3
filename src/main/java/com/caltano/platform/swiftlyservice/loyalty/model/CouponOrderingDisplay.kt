/*
 * Serializable pair of an optional id and display name, each defaulting to null.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
public data class CouponOrderingDisplay (
  val id: String? = null,
  val displayName: String? = null
)
