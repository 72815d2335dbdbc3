/*
 * Enum of the kinds of day hours, each holding a value equal to its constant name. toString
 * returns that value, and the companion converts constants to strings and back.
 */
package com.caltano.platform.swiftlyservice.stores.model

import kotlinx.serialization.Serializable

@Serializable
enum class DailyHoursType(public val `value`: String) {
  OPEN("OPEN"),
  OPEN_24_HOURS("OPEN_24_HOURS"),
  CLOSED("CLOSED");

  public override fun toString(): String = value

  public companion object {
    public fun encode(`value`: Any?): String? = (value as? com.caltano.platform.swiftlyservice.stores.model.DailyHoursType)?.toString()

    public fun decode(`value`: Any?): com.caltano.platform.swiftlyservice.stores.model.DailyHoursType? {
      // Matching ignores case, so "closed" gives CLOSED. A null or unmatched input gives null.
      val decoded = value?.toString()?.lowercase() ?: return null
      for (_variant in values()) {
        if (value == _variant) return _variant
        if (_variant.toString().lowercase() == decoded) return _variant
      }
      return null
    }
  }
}
