/*
 * Text for showing one promotion; qualification and validity text are optional.
 */
package com.caltano.platform.feature.products.presentation.model

data class DisplayedPromotionDetails(
  val promo: String,
  val qualificationInfo: String?,
  val validityInfo: String?,
)
