package com.caltano.platform.ui.loyalty.coupons.details

public class DidPressCashBackButton(public val ffCashOutMethodsEnabled: Boolean) : CouponDetailsExternalEvent() {
    /**
     * Hash and equality depend only on the flag, so every press with the same flag value compares
     * equal.
     */
    override fun hashCode(): Int = ffCashOutMethodsEnabled.hashCode()
    override fun toString(): String { return "DidPressCashBackButton(ffCashOutMethodsEnabled=" + ffCashOutMethodsEnabled + ")" }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DidPressCashBackButton) return false
        if (ffCashOutMethodsEnabled != other.ffCashOutMethodsEnabled) return false
        return true
    }
}
