/*
 * Builds the cashback_email_tap analytics event with an empty parameter map, so only the event
 * name is passed to AnalyticsEvent.
 */
package com.caltano.platform.framework.log

class CashbackEmailTap : AnalyticsEvent(
    "cashback_email_tap",
    mutableMapOf<String, String>()
) {
    val alternateTenantLoyaltyId: String? = null

    override fun toString(): String =
        "CashbackEmailTap(alternateTenantLoyaltyId=$alternateTenantLoyaltyId)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CashbackEmailTap) return false
        return alternateTenantLoyaltyId == other.alternateTenantLoyaltyId
    }

    /**
     * alternateTenantLoyaltyId is always null, so every instance hashes to 0 and all instances are
     * equal.
     */
    override fun hashCode(): Int = alternateTenantLoyaltyId?.hashCode() ?: 0
}
