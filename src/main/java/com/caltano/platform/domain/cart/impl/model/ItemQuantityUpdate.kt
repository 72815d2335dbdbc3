/*
 * Records one product's quantity change as old and new strings.
 */
package com.caltano.platform.domain.cart.impl.model

internal data class ItemQuantityUpdate(
    val newQuantity: String,
    val oldQuantity: String,
    val productId: String,
)
