/*
 * Enum of the seven weekdays, each holding its own name as its value. The companion turns
 * constants into strings and turns strings back into constants.
 */
package com.caltano.platform.swiftlyservice.stores.model

import kotlinx.serialization.Serializable

@Serializable
enum class DayOfWeek(public val `value`: String) {
  MONDAY("MONDAY"),
  TUESDAY("TUESDAY"),
  WEDNESDAY("WEDNESDAY"),
  THURSDAY("THURSDAY"),
  FRIDAY("FRIDAY"),
  SATURDAY("SATURDAY"),
  SUNDAY("SUNDAY");

  public override fun toString(): String = value

  public companion object {
    /**
     * Only a DayOfWeek gives a string. Anything else, even a matching String, gives null.
     */
    public fun encode(`value`: Any?): String? = (value as? com.caltano.platform.swiftlyservice.stores.model.DayOfWeek)?.toString()

    public fun decode(`value`: Any?): com.caltano.platform.swiftlyservice.stores.model.DayOfWeek? {
      val decoded = value?.toString()?.lowercase() ?: return null
      for (_variant in values()) {
        // A constant passed in matches itself here. Any other input must match by its lowercased
        // text, so "Friday" gives FRIDAY.
        if (value == _variant) return _variant
        if (_variant.toString().lowercase() == decoded) return _variant
      }
      return null
    }
  }
}
