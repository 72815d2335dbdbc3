/*
 * Describes a discount on a cart item by its title.
 */
package com.caltano.platform.domain.cart.model

public data class ItemDiscount(
    val title: String,
)
