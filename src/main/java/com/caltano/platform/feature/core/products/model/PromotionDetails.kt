/*
 * Promotion text holder: a required promo string plus three optional detail strings.
 */
package com.caltano.platform.feature.core.products.model

data class PromotionDetails(
    val promo: String,
    val qualificationInfo: String?,
    val validityInfo: String?,
    val stackedPromoText: String?,
)
