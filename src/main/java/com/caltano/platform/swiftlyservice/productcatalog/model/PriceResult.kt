/*
 * Serializable price outcome with an optional error and optional PriceText, both null when absent.
 */
package com.caltano.platform.swiftlyservice.productcatalog.model

import kotlinx.serialization.Serializable

@Serializable
data class PriceResult(
    val err: PriceError? = null,
    val ok: PriceText? = null,
)
