/*
 * Kotlinx-serializable model of an offer-list item in a brand landing page view.
 */
package com.caltano.platform.swiftlyservice.brandlandingpage.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding requires "offers" and "type", and a missing "title" becomes null.
 */
@Serializable
public data class LandingPageItemViewOfferListItemDTO(
    @SerialName("offers")
    public val offers: List<String>,
    @SerialName("type")
    public val type: String,
    @SerialName("title")
    public val title: String? = null
)
