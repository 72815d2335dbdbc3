/*
 * Loyalty reward states, each carrying the wire string that toString returns, with companion
 * helpers to decode loose values and encode states.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
enum class RewardState(val value: String) {
  Actionable("Actionable"),
  Issued("Issued"),
  Redeemed("Redeemed"),
  Expired("Expired"),
  InsufficientPoints("InsufficientPoints");

  override fun toString(): String = value

  companion object {
    fun decode(value: Any?): RewardState? {
      if (value == null) return null
      val stringValue = value.toString().lowercase()
      // Matches an entry directly or by case-insensitive string, so "REDEEMED" gives Redeemed; no
      // match yields null.
      return entries.find { value == it || it.toString().lowercase() == stringValue }
    }

    fun encode(value: Any?): String? = if (value is RewardState) value.toString() else null
  }
}
