/*
 * Serializable challenge progress given as display strings and a delimiter, plus numeric progress
 * and total that default to null when absent from input.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
public data class PointsHistoryCompletedChallengeProgress(
  val progressDisplay: String,
  val delimiter: String,
  val totalDisplay: String,
  val progress: Int? = null,
  val total: Int? = null
)
