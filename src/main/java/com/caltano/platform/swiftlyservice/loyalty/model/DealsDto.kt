/*
 * Serializable wrapper whose single required deals property holds a list of OfferV2.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
data class DealsDto(
    val deals: List<OfferV2>,
)
