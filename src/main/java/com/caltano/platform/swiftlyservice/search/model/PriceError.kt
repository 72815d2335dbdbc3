package com.caltano.platform.swiftlyservice.search.model

import kotlinx.serialization.Serializable

/**
 * A missing type decodes as Error; an explicit null stays null.
 */
@Serializable
data class PriceError(
    /**
     * Type of error that occurred
     */
    val type: PriceResultErrorType? = PriceResultErrorType.Error,

    /**
     * A message describing the error
     */
    val message: String? = null,
)
