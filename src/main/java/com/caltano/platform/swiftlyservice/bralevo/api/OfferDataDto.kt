/*
 * A serializable holder for an offer's id and type; both may be null.
 */
package com.caltano.platform.swiftlyservice.bralevo.api

import kotlinx.serialization.Serializable

@Serializable
public data class OfferDataDto(
    public val offerId: String?,
    public val offerType: String?
)
