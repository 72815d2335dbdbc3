/*
 * Decodes the shopper root, reading account data from the JSON key _embedded and shopper flags
 * from shopper.
 */
package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShopperRootValue(
    @SerialName("_embedded") val embedded: ShopperRootEmbedded,
    val shopper: ShopperValue,
)
