/*
 * Describes one page of a flyer: its image, store, name, validity dates, flyer type, its position
 * among totalPageCount pages, and optional interactive data with tappable items. Equality and
 * hashing cover all ten properties and reach through InteractiveData into every FlyerItem. Two
 * pages with the same pageId still differ if any item on them differs.
 */
package com.caltano.platform.domain.flyers.model

import kotlinx.datetime.LocalDate

class SwiftlyFlyerPage(val pageId: String,
                       val storeId: String,
                       val imageUrl: String,
                       val name: String,
                       val validFrom: LocalDate,
                       val validTo: LocalDate,
                       val flyerType: FlyerType,
                       val totalPageCount: Int,
                       val pageNumber: Int,
                       val interactiveData: InteractiveData?) {
  override fun hashCode(): Int {
    var result = pageId.hashCode()
    result = 31 * result + storeId.hashCode()
    result = 31 * result + imageUrl.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + validFrom.hashCode()
    result = 31 * result + validTo.hashCode()
    result = 31 * result + flyerType.hashCode()
    result = 31 * result + totalPageCount
    // Both page counts enter as raw Ints, each multiplied by a different power of 31, so swapping
    // totalPageCount and pageNumber changes the hash.
    result = 31 * result + pageNumber
    // A page without interactive data contributes 0 here.
    result = 31 * result + (interactiveData?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SwiftlyFlyerPage) return false

    if (pageId != other.pageId) return false
    if (storeId != other.storeId) return false
    if (imageUrl != other.imageUrl) return false
    if (name != other.name) return false
    if (validFrom != other.validFrom) return false
    if (validTo != other.validTo) return false
    if (flyerType != other.flyerType) return false
    if (totalPageCount != other.totalPageCount) return false
    if (pageNumber != other.pageNumber) return false
    if (interactiveData != other.interactiveData) return false

    return true
  }

  override fun toString(): String {
    return "SwiftlyFlyerPage(pageId=$pageId, storeId=$storeId, imageUrl=$imageUrl, name=$name, validFrom=$validFrom, validTo=$validTo, flyerType=$flyerType, totalPageCount=$totalPageCount, pageNumber=$pageNumber, interactiveData=$interactiveData)"
  }
}
