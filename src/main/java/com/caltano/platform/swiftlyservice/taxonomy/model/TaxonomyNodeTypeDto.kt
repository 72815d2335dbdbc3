/*
 * Lists the two node kinds, Product and Coupon, with wire names equal to their entry names, and
 * adds loose string conversion helpers outside the serializer.
 */
package com.caltano.platform.swiftlyservice.taxonomy.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class TaxonomyNodeTypeDto(public val `value`: String) {
  @SerialName(value = "Product")
  Product("Product"),
  @SerialName(value = "Coupon")
  Coupon("Coupon")
  ;

  /**
   * `encode` relies on this returning `value` and not the entry name.
   */
  public override fun toString(): String = value

  public companion object {
    /**
     * Any input that is not an entry, including null, encodes to null.
     */
    public fun encode(s: Any?): String? = (s as? TaxonomyNodeTypeDto)?.toString()

    // Matches either the entry itself or its value, ignoring case.
    public fun decode(s: Any?): TaxonomyNodeTypeDto? = if (s == null) null else
        (s.toString().lowercase().let { normalized ->
        values().firstOrNull {
            // For example, "COUPON" lowercases to "coupon" and picks Coupon, while "Item" finds no
            // match and returns null.
            s == it || it.toString().lowercase() == normalized }
        })
  }
}
