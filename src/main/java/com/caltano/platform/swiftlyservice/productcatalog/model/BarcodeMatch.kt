/*
 * A barcode paired with an optional product that is null when absent.
 */
package com.caltano.platform.swiftlyservice.productcatalog.model

import kotlinx.serialization.Serializable

@Serializable
data class BarcodeMatch(
    val barcode: String,
    val product: Product? = null,
)
