package com.caltano.platform.domain.cart.model

/**
 * A step of an item's quantity in the cart: up or down by the item's incrementBy.
 */
enum class QuantityAction {
    Increase,
    Decrease,
}
