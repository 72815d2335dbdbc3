package com.caltano.platform.feature.products.presentation.model

/**
 * A product's price as shown: [data] when the product has a price, [error] when it has none, and
 * the [template] the price is laid out with in either case.
 */
data class DisplayedPricing(
  val data: DisplayedPricingData? = null,
  val error: DisplayedPricingError? = null,
  val template: DisplayedPricingTemplate,
)

/** The price text and the promotion it comes with, if any. */
data class DisplayedPricingData(
  val text: String,
  val promotionDetails: DisplayedPromotionDetails?,
)

/** Why no price is shown. */
enum class DisplayedPricingError {
  DisabledPricing,
  StoreNotSelected,
  Unavailable,
}

/** How the price is laid out; Text is the plain form, StoreNotSelected asks for a store. */
enum class DisplayedPricingTemplate {
  NewPrice,
  OnPromo,
  RegPrice,
  StackedNewPrice,
  Text,
  StoreNotSelected,
}
