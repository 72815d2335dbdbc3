package com.caltano.platform.framework.config

import com.caltano.platform.framework.config.serialization.CartRedirectButtonSerializer
import kotlinx.serialization.Serializable

/** A button on the cart screen that leads to another part of the app or to a delivery partner. */
@Serializable(with = CartRedirectButtonSerializer::class)
sealed class CartRedirectButton {
    data object Coupons : CartRedirectButton()
    data object ShoppingList : CartRedirectButton()
    data class DoorDash(val url: String) : CartRedirectButton()
    data class UberEats(val url: String) : CartRedirectButton()
    data class Instacart(val url: String) : CartRedirectButton()
}
