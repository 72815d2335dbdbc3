package com.caltano.platform.swiftlyservice.search.model

import kotlinx.serialization.Serializable

/**
 * Promo details.
 *
 * @property promoText The promotion text.
 * @property validityText The offer validity text.
 * @property qualificationText The offer qualification text.
 * @property stackedPromoText The stacked promotion text.
 */
@Serializable
data class PromoArea(
    val promoText: String,
    val stackedPromoText: String? = null,
    val qualificationText: String? = null,
    val validityText: String? = null,
)
