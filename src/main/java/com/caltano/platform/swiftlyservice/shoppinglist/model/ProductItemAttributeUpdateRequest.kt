/*
 * Serializable update request carrying an optional product id, null when omitted.
 */
package com.caltano.platform.swiftlyservice.shoppinglist.model

import kotlinx.serialization.Serializable

@Serializable
data class ProductItemAttributeUpdateRequest(val productId: String? = null)
