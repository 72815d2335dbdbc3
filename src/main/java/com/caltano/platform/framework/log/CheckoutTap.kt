/*
 * Builds the checkout_tap analytics event from four required String values, each written under its
 * own key into the parameter map handed to AnalyticsEvent; hashCode, toString and equals cover the
 * same four values.
 */
package com.caltano.platform.framework.log

class CheckoutTap(
    val cartCount: String,
    val cartSubtotal: String,
    val cartSavings: String,
    val fulfillmentMethod: String,
) : AnalyticsEvent(
    "checkout_tap",
    mutableMapOf<String, String>().apply {
        /**
         * The values arrive as Strings and are put as given, with no number formatting here.
         */
        put("cartCount", cartCount)
        put("cartSubtotal", cartSubtotal)
        put("cartSavings", cartSavings)
        put("fulfillmentMethod", fulfillmentMethod)
    }
) {
    override fun hashCode(): Int {
        // No field is nullable, so each hash step is a plain multiply by 31 plus that field's
        // hashCode.
        var result = cartCount.hashCode()
        result = result * 31 + cartSubtotal.hashCode()
        result = result * 31 + cartSavings.hashCode()
        result = result * 31 + fulfillmentMethod.hashCode()
        return result
    }

    override fun toString(): String =
        "CheckoutTap(cartCount=$cartCount, cartSubtotal=$cartSubtotal, cartSavings=$cartSavings, " +
            "fulfillmentMethod=$fulfillmentMethod)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutTap) return false
        return cartCount == other.cartCount &&
            cartSubtotal == other.cartSubtotal &&
            cartSavings == other.cartSavings &&
            fulfillmentMethod == other.fulfillmentMethod
    }
}
