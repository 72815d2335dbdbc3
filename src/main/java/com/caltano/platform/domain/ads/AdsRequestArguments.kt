/*
 * Holds the batched form of an ad request: one placement and screen with a list of ids. Equality
 * and hashing cover all three fields so that identical batches compare equal.
 */
package com.caltano.platform.domain.ads

import com.caltano.platform.framework.log.ScreenName

internal class AdsRequestArguments(
  val placementId: String,
  val screenName: ScreenName,
  val ids: ArrayList<String>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AdsRequestArguments) return false

    if (placementId != other.placementId) return false
    if (screenName != other.screenName) return false
    // ArrayList equality compares element by element in order. For example, ids [a, b] and [b, a]
    // are unequal, and they also hash differently.
    if (ids != other.ids) return false

    return true
  }

  override fun hashCode(): Int {
    var result = placementId.hashCode()
    result = 31 * result + screenName.hashCode()
    result = 31 * result + ids.hashCode()
    return result
  }

  override fun toString(): String =
    "AdsRequestArguments(placementId=$placementId, screenName=$screenName, ids=$ids)"
}
