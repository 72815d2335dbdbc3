package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * list of requirements necessary to complete a challenge
 *
 * @param requirements the requirements for this basket
 */
@Serializable

public data class BasketRequirements(
    @SerialName(value = "requirements") public val requirements: kotlin.collections.List<BasketRequirement>? = null
)
