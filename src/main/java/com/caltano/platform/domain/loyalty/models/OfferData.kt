/*
 * Pairs an optional offer id with its optional offer type.
 */
package com.caltano.platform.domain.loyalty.models

import kotlinx.serialization.Serializable

@Serializable
data class OfferData(
    val offerId: String? = null,
    val offerType: OfferType? = null
)
