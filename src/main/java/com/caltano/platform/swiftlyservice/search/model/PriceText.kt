/*
 * Serializable price model: a regular price string, an optional promo area, and a template that
 * defaults to Unavailable when omitted.
 */
package com.caltano.platform.swiftlyservice.search.model

import kotlinx.serialization.Serializable

@Serializable
public data class PriceText(
  public val regPriceText: String,
  public val promoArea: PromoArea? = null,
  public val template: PriceTemplate? = PriceTemplate.Unavailable,
) {
  override fun toString(): String = "PriceText(regPriceText=$regPriceText, promoArea=$promoArea, template=$template)"
}
