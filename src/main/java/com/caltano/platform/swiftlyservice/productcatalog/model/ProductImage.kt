/*
 * Serializable product image whose url is null when the field is absent.
 */
package com.caltano.platform.swiftlyservice.productcatalog.model

import kotlinx.serialization.Serializable

@Serializable
data class ProductImage(
    val url: String? = null
)
