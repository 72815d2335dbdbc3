/*
 * Serializable enum of three teaser alignments whose toString is the stored value; the companion's
 * decode and encode convert between arbitrary objects and constants, returning null whenever input
 * cannot be mapped.
 */
package com.caltano.platform.swiftlyservice.federatedcontent.model

import kotlinx.serialization.Serializable

@Serializable
public enum class TeaserAlignment(
  public val value: String,
) {
  left("left"),
  right("right"),
  top("top"),
  ;

  override fun toString(): String = value

  public companion object {
    // Matches either the same enum instance or its value, ignoring case.
    public fun decode(o: Any?): TeaserAlignment? {
      var decoded: TeaserAlignment? = null
      if (o != null) {
        // Input "Top" becomes "top" and matches top; unmatched text leaves decoded null.
        val text = o.toString().lowercase()
        for (alignment in values()) {
          if (o === alignment) {
            decoded = alignment
            break
          }
          if (alignment.toString().lowercase() == text) {
            decoded = alignment
            break
          }
        }
      }
      return decoded
    }

    /**
     * Strings and other non-enum input yield null rather than passing through.
     */
    public fun encode(o: Any?): String? =
      if (o is TeaserAlignment) {
        o.toString()
      } else {
        null
      }
  }
}
