package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

/** The order tiles of the wallet: the card list they belong to, their images and their links. */
@Serializable
data class OrderConfiguration(
    val cardListId: String = "4",
    val imageHost: String = "",
    val imagePath: String = "",
    val pickUpConfiguration: OrderItemConfiguration = OrderItemConfiguration(),
    val deliveryConfiguration: OrderItemConfiguration = OrderItemConfiguration(),
    val groceryDeliveryConfiguration: GroceryDeliveryConfiguration = GroceryDeliveryConfiguration(),
) {
    companion object {
        fun default(): OrderConfiguration = OrderConfiguration()
    }
}
