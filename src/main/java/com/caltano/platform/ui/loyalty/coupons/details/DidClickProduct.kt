package com.caltano.platform.ui.loyalty.coupons.details

/**
 * Equality and hash use only productId, so two clicks on the same product compare equal.
 */
public class DidClickProduct(public val productId: String) : CouponDetailsExternalEvent() {
    override fun toString(): String { return "DidClickProduct(productId=" + productId + ")" }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DidClickProduct) return false
        if (productId != other.productId) return false
        return true
    }

    override fun hashCode(): Int = productId.hashCode()
}
