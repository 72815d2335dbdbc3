/*
 * Holds a sponsored-product request as a kotlinx-serializable data class whose properties map to
 * JSON keys of the same names, with the request context nested as an object.
 */
package com.caltano.platform.swiftlyservice.ads.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding JSON that lacks any key, even categories, fails with a
 * missing-field serialization error.
 */
@Serializable
data class SponsoredProductRequestDTO (

    @SerialName(value = "screenName")
    val screenName: kotlin.String,

    @SerialName(value = "placementId")
    val placementId: kotlin.String,

    @SerialName(value = "searchTerm")
    val searchTerm: kotlin.String,

    @SerialName(value = "categories")
    val categories: kotlin.collections.List<kotlin.String>,

    @SerialName(value = "requestContext")
    val requestContext: SponsoredProductRequestDTORequestContext

)
