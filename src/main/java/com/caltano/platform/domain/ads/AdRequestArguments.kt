package com.caltano.platform.domain.ads

import com.caltano.platform.framework.log.ScreenName

/**
 * Holds one ad request: a placement, the screen it comes from and a per-request id. Equality and
 * hashing are written out by hand over all three fields, so two instances with the same values
 * compare equal.
 */
class AdRequestArguments(
  val placementId: String,
  val screenName: ScreenName,
  val id: String
) {
  override fun toString(): String =
          "AdRequestArguments(placementId=$placementId, screenName=$screenName, id=$id)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AdRequestArguments) return false
    if (placementId != other.placementId) return false
    if (screenName != other.screenName) return false
    if (id != other.id) return false

    return true
  }

  /**
   * Combines the three field hashes with the usual multiplier of 31, in the same field order that
   * equals checks.
   */
  override fun hashCode(): Int {
    var result = placementId.hashCode()
    result = 31 * result + screenName.hashCode()
    result = 31 * result + id.hashCode()
    return result
  }
}
