/*
 * The embedded part of the shopper root, holding one required AccountValue.
 */
package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.serialization.Serializable

@Serializable
data class ShopperRootEmbedded(
    val account: AccountValue,
)
