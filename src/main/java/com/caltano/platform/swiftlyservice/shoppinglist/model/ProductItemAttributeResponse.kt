/*
 * Serializable response holding an optional product id that defaults to null.
 */
package com.caltano.platform.swiftlyservice.shoppinglist.model

import kotlinx.serialization.Serializable

@Serializable
data class ProductItemAttributeResponse(val productId: String? = null)
