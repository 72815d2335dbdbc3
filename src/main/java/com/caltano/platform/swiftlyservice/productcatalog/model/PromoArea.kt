/*
 * Required promotion text, with optional stacked, qualification and validity texts.
 */
package com.caltano.platform.swiftlyservice.productcatalog.model

import kotlinx.serialization.Serializable

@Serializable
data class PromoArea(
    val promoText: String,
    val stackedPromoText: String? = null,
    val qualificationText: String? = null,
    val validityText: String? = null,
)
