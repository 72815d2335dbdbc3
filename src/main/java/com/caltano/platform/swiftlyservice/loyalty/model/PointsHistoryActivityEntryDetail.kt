/*
 * Holds one loyalty points history entry as a kotlinx-serializable record: every entry has an id,
 * type, description, points change, resulting balance and issue date.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Fields defaulting to null may be absent from decoded input; issuedDate and expirationDate use
 * kotlinx.datetime Instant.
 */
@Serializable
data class PointsHistoryActivityEntryDetail(
  val id: String,
  val type: PointsHistoryActivityType,
  val entryDescription: String,
  val pointsChange: Int,
  val resultingPointsBalance: Int,
  val issuedDate: Instant,
  val displayIssuedDate: String,
  val expirationDate: Instant? = null,
  val storeName: String? = null,
  val challenge: PointsHistoryActivityEntryDetailChallenge? = null,
  val supportAdjustmentReason: String? = null,
  val reward: PointsHistoryActivityEntryDetailReward? = null,
  val moneyCashoutInCents: Int? = null,
  val moneyCashoutDisplay: String? = null,
)
