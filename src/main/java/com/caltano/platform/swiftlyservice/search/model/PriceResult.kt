/*
 * Pairs an optional error with an optional price text, and both default to null.
 */
package com.caltano.platform.swiftlyservice.search.model

import kotlinx.serialization.Serializable

@Serializable
data class PriceResult(
    val err: PriceError? = null,

    val ok: PriceText? = null,
)
