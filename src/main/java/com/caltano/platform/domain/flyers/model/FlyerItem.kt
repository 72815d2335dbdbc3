/*
 * Holds one flyer item as plain values: a required type plus twelve nullable fields, among them a
 * list of item ids, an area rectangle, offer and price text, and a tap target id. Equality,
 * hashing and the string form all cover the same thirteen properties in the same order. Two items
 * are equal exactly when every property matches, and equal items hash alike.
 */
package com.caltano.platform.domain.flyers.model

class FlyerItem(val type: FlyerItemType,
                val itemId: List<String>?,
                val areaRect: Rectangle?,
                val externalUrl: String?,
                val brand: String?,
                val name: String?,
                val offerDescription: String?,
                val regularPrice: String?,
                val altText: String?,
                val subtitle: String?,
                val subtitleNote: String?,
                val description: String?,
                val tapTargetId: String?) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FlyerItem) return false

    if (type != other.type) return false
    // List equality means the same ids in the same order, and a null list equals only another null
    // list, never an empty one.
    if (itemId != other.itemId) return false
    if (areaRect != other.areaRect) return false
    if (externalUrl != other.externalUrl) return false
    if (brand != other.brand) return false
    if (name != other.name) return false
    if (offerDescription != other.offerDescription) return false
    if (regularPrice != other.regularPrice) return false
    if (altText != other.altText) return false
    if (subtitle != other.subtitle) return false
    if (subtitleNote != other.subtitleNote) return false
    if (description != other.description) return false
    if (tapTargetId != other.tapTargetId) return false

    return true
  }

  override fun hashCode(): Int {
    // Starts from type's hash and folds in each property as 31 * result + hash, using 0 for null
    // and letting Int overflow wrap. With all twelve nullable properties null, the result is
    // type.hashCode() times 31 to the twelfth power, wrapped to Int.
    var result = type.hashCode()
    result = 31 * result + (itemId?.hashCode() ?: 0)
    result = 31 * result + (areaRect?.hashCode() ?: 0)
    result = 31 * result + (externalUrl?.hashCode() ?: 0)
    result = 31 * result + (brand?.hashCode() ?: 0)
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + (offerDescription?.hashCode() ?: 0)
    result = 31 * result + (regularPrice?.hashCode() ?: 0)
    result = 31 * result + (altText?.hashCode() ?: 0)
    result = 31 * result + (subtitle?.hashCode() ?: 0)
    result = 31 * result + (subtitleNote?.hashCode() ?: 0)
    result = 31 * result + (description?.hashCode() ?: 0)
    result = 31 * result + (tapTargetId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "FlyerItem(type=$type, itemId=$itemId, areaRect=$areaRect, externalUrl=$externalUrl, brand=$brand, name=$name, offerDescription=$offerDescription, regularPrice=$regularPrice, altText=$altText, subtitle=$subtitle, subtitleNote=$subtitleNote, description=$description, tapTargetId=$tapTargetId)"
  }
}
