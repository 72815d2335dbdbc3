/*
 * Serializable enum of challenge prize kinds whose toString returns the stored value; the
 * companion encodes entries to that string and decodes strings back case-insensitively.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import java.util.Locale

import kotlinx.serialization.Serializable

@Serializable
enum class ChallengePrizeEnum(val value: String) {
  Reward("Reward"),
  Points("Points");

  override fun toString(): String = value

  companion object {
    /**
     * Any non-entry input, including null, encodes to null.
     */
    fun encode(value: Any?): String? = if (value is ChallengePrizeEnum) value.toString() else null

    // Matches either the entry itself or its string form, ignoring case
    fun decode(value: Any?): ChallengePrizeEnum? {
      if (value == null) return null
      val lowered = value.toString().lowercase(Locale.ROOT)
      for (entry in values()) {
        if (value === entry) return entry
        if (entry.toString().lowercase(Locale.ROOT) == lowered) return entry
      }
      // Unmatched text such as "bonus" yields null rather than throwing.
      return null
    }
  }
}
