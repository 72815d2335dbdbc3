/*
 * Serializable product image holding one optional URL, null when absent.
 */
package com.caltano.platform.swiftlyservice.search.model

import kotlinx.serialization.Serializable

@Serializable
public data class ProductImage(
  public val url: String? = null,
) {
  override fun toString(): String = "ProductImage(url=$url)"
}
