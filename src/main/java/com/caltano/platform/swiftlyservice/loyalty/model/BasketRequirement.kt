package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * current model of a requirement to complete a challenge
 *
 * @param upcs UPCs for products in the basket
 * @param count The amount of products in the baskets with specified upcs
 */
@Serializable

public data class BasketRequirement(
    @SerialName(value = "upcs") public val upcs: kotlin.collections.List<kotlin.String>,

    @SerialName(value = "count") public val count: kotlin.Int? = null
)
