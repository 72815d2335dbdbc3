/*
 * Serializable record of offer strings and a type string, with a title that defaults to null when
 * absent.
 */
package com.caltano.platform.swiftlyservice.brandlandingpage.model

import kotlinx.serialization.Serializable

@Serializable
public data class OfferGridSLPItemDTO(
    val offers: List<String>,
    val type: String,
    val title: String? = null
)
