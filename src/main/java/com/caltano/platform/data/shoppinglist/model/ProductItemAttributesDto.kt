/*
 * Serializable item attributes; a missing productId decodes to null by default.
 */
package com.caltano.platform.data.shoppinglist.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ProductItemAttributesDto(
    val productId: String? = null,
)
