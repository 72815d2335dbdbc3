/*
 * Describes one store flyer: its ids, thumbnail, name, a validity date range, page count, the
 * hasUpcs flag and its flyer type. Equality and hashing compare all nine properties by value.
 * Flyers with the same flyerId that differ in any other field, even only the thumbnail URL, are
 * unequal.
 */
package com.caltano.platform.domain.flyers.model

import kotlinx.datetime.LocalDate

class SwiftlyFlyer(val flyerId: String,
                   val storeId: String,
                   val thumbnailUrl: String,
                   val name: String,
                   val validFrom: LocalDate,
                   val validTo: LocalDate,
                   val totalPageCount: Int,
                   val hasUpcs: Boolean,
                   val flyerType: FlyerType) {
  override fun hashCode(): Int {
    var result = flyerId.hashCode()
    result = 31 * result + storeId.hashCode()
    result = 31 * result + thumbnailUrl.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + validFrom.hashCode()
    result = 31 * result + validTo.hashCode()
    // The page count is folded in as its own Int value rather than through a hash call.
    result = 31 * result + totalPageCount
    // On the JVM a Boolean hashes to 1231 for true and 1237 for false. Flipping hasUpcs therefore
    // changes the result by 6 here, and by 186 after the flyerType step multiplies it by 31.
    result = 31 * result + hasUpcs.hashCode()
    result = 31 * result + flyerType.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SwiftlyFlyer) return false

    if (flyerId != other.flyerId) return false
    if (storeId != other.storeId) return false
    if (thumbnailUrl != other.thumbnailUrl) return false
    if (name != other.name) return false
    if (validFrom != other.validFrom) return false
    if (validTo != other.validTo) return false
    if (totalPageCount != other.totalPageCount) return false
    if (hasUpcs != other.hasUpcs) return false
    if (flyerType != other.flyerType) return false

    return true
  }

  override fun toString(): String {
    return "SwiftlyFlyer(flyerId=$flyerId, storeId=$storeId, thumbnailUrl=$thumbnailUrl, name=$name, validFrom=$validFrom, validTo=$validTo, totalPageCount=$totalPageCount, hasUpcs=$hasUpcs, flyerType=$flyerType)"
  }
}
