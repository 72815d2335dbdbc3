/*
 * An offer category with required id and display name, plus an optional image and flag.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
data class OfferV2Category(
    val id: String,
    val displayName: String,
    val image: String? = null,
    val flag: OfferV2Flag? = null,
)
