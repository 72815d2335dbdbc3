/*
 * Serializable payload holding an optional UPC string, which defaults to null.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
data class GetUpcResponse(
    val upc: String? = null
)
