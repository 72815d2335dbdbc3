/*
 * Serializable price error; an omitted type becomes Error and an omitted message null.
 */
package com.caltano.platform.swiftlyservice.productcatalog.model

import kotlinx.serialization.Serializable

@Serializable
data class PriceError(
    val type: PriceErrorType? = PriceErrorType.Error,
    val message: String? = null,
)
