/*
 * Serializable pairing of an integer amount with its expiration Instant; both fields are required
 * when decoding.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
public data class PointsHistoryExpiringSoonEntry(
  val amount: Int,
  val expirationDate: Instant,
)
