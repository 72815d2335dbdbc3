/*
 * Serializable record holding a list of offer strings and a type string; the title defaults to
 * null when omitted.
 */
package com.caltano.platform.swiftlyservice.brandlandingpage.model

import kotlinx.serialization.Serializable

@Serializable
public data class OfferListSLPItemDTO(
    val offers: List<String>,
    val type: String,
    val title: String? = null
)
