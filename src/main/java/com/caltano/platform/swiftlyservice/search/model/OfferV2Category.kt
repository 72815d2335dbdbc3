/*
 * Serializable OfferV2 category whose id, display name and image all default to null.
 */
package com.caltano.platform.swiftlyservice.search.model

import kotlinx.serialization.Serializable

@Serializable
public data class OfferV2Category(

        val id: String? = null,

        val displayName: String? = null,

        val image: String? = null

)
