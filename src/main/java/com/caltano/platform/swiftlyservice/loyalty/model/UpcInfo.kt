package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

/**
 * This class encapsulates information specific to a UPC
 *
 * @param upc
 *   The UPC.
 *
 * @param title
 *   The title of the product
 */
@Serializable
public data class UpcInfo(
    public val upc: String,
    public val title: String? = null,
)
