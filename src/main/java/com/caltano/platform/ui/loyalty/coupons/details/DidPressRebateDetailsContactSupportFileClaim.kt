package com.caltano.platform.ui.loyalty.coupons.details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("DidPressRebateDetailsContactSupportFileClaim")
public data class DidPressRebateDetailsContactSupportFileClaim(public val offerId: String) : CouponDetailsExternalEvent() {
    /**
     * These explicit overrides replace the data-class versions. They still use only offerId, so
     * two file-claim presses for one offer compare equal.
     */
    override fun toString(): String { return "DidPressRebateDetailsContactSupportFileClaim(offerId=" + offerId + ")" }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DidPressRebateDetailsContactSupportFileClaim) return false
        if (offerId != other.offerId) return false
        return true
    }

    override fun hashCode(): Int = offerId.hashCode()
}
