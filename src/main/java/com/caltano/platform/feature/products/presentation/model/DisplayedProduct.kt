/*
 * Immutable display model for one product; nullable fields may be absent, and inTheList and
 * isSponsored default to false.
 */
package com.caltano.platform.feature.products.presentation.model

import com.caltano.platform.feature.core.products.model.EligiblePrograms
import com.caltano.platform.feature.core.products.model.ProductFlag
import com.caltano.platform.ui.componentCore.SwiftlyImageSource

/**
 * Marked deprecated with no message, so usages get a warning but no replacement hint.
 */
@Deprecated("")
data class DisplayedProduct(
  val id: String,
  val productFlag: ProductFlag?,
  val images: List<SwiftlyImageSource>,
  val brand: String?,
  val name: String,
  val pricing: DisplayedPricing,
  val inTheList: Boolean = false,
  val description: String?,
  val isSponsored: Boolean = false,
  val hasCoupons: Boolean,
  val aisle: String?,
  val eligibilityCriteria: ArrayList<EligiblePrograms>?,
)
