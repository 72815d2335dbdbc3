/*
 * Serializable grocery delivery settings whose fields all have defaults, so decoding tolerates
 * omitted keys; DoorDash and Shipt each carry their own order item settings.
 */
package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

@Serializable
data class GroceryDeliveryConfiguration(
    val cardListId: String = "5",
    val imageAssetName: String = "",
    val doorDash: OrderItemConfiguration = OrderItemConfiguration(),
    val shipt: OrderItemConfiguration = OrderItemConfiguration(),
)
