/*
 * Wraps an optional list of basket requirements; a missing field deserializes to null.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
data class RebateRequirementsBasket (
    val requirements: List<BasketRequirement>? = null,
)
