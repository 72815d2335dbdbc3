/*
 * Cart snapshot holding id, price totals, summary and items.
 */
package com.caltano.platform.domain.cart.model

public data class ShoppingCart(
    val id: String,
    val price: CartPrice,
    val summary: CartSummary,
    val items: List<ShoppingCartItem>,
) {
    public companion object {
        /**
         * Shared cart with no items, empty id and list price text, null discount and savings, and
         * a summary constructed from 0.
         */
        public val EMPTY: ShoppingCart = ShoppingCart(
            id = "",
            price = CartPrice(
                totalListPriceText = "",
                totalDiscountPriceText = null,
                totalSavingsText = null,
            ),
            summary = CartSummary(
                0,
            ),
            items = emptyList(),
        )
    }
}
