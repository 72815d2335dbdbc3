/*
 * Serializable price label with required regular price text and optional promo and template
 * details.
 */
package com.caltano.platform.swiftlyservice.productcatalog.model

import kotlinx.serialization.Serializable

/**
 * An omitted template decodes to Template.Unavailable, while an explicit null stays null.
 */
@Serializable
data class PriceText(

    val regPriceText: String,

    val promoArea: PromoArea? = null,

    val template: Template? = Template.Unavailable,
)
