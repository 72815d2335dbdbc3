package com.caltano.platform.ui.loyalty.coupons.details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("DidPressTermsAndConditionsUrl")
public data class DidPressTermsAndConditionsUrl(public val url: String) : CouponDetailsExternalEvent() {
    override fun toString(): String { return "DidPressTermsAndConditionsUrl(url=" + url + ")" }
    /**
     * The url string is compared exactly, so URLs differing only in letter case or a trailing
     * slash are distinct events.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DidPressTermsAndConditionsUrl) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int = url.hashCode()
}
