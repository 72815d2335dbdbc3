package com.caltano.platform.ui.loyalty.coupons.details

public class DidPressCategoryButton(public val categoryId: String?) : CouponDetailsExternalEvent() {
    override fun toString(): String { return "DidPressCategoryButton(categoryId=" + categoryId + ")" }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DidPressCategoryButton) return false
        if (categoryId != other.categoryId) return false
        return true
    }

    /**
     * A null categoryId hashes to 0, consistent with equals, where two null ids compare equal.
     */
    override fun hashCode(): Int = categoryId?.hashCode() ?: 0
}
