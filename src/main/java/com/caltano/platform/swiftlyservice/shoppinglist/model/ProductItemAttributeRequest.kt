/*
 * Serializable request whose single optional productId becomes null when absent from decoded
 * input.
 */
package com.caltano.platform.swiftlyservice.shoppinglist.model

import kotlinx.serialization.Serializable

@Serializable
data class ProductItemAttributeRequest(
    val productId: String? = null
)
