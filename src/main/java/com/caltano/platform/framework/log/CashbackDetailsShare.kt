/*
 * Builds the cashback_details_share analytics event: the constructor fills a parameter map from
 * cashbackId and an optional briveTecPageId and hands it, with the event name, to AnalyticsEvent,
 * while equals, hashCode and toString compare and print the same values.
 */
package com.caltano.platform.framework.log

class CashbackDetailsShare(
    val cashbackId: String,
    val briveTecPageId: String?
) : AnalyticsEvent(
    "cashback_details_share",
    mutableMapOf<String, String>().apply {
        put("cashbackId", cashbackId)
        /**
         * A null briveTecPageId leaves the key out instead of sending a null value.
         */
        briveTecPageId?.let { put("briveTecPageId", it) }
    }
) {
    // Always null, so it never separates two instances in equals and adds 0 to the hash.
    val alternateTenantLoyaltyId: String? = null

    override fun toString(): String =
        "CashbackDetailsShare(cashbackId=$cashbackId, briveTecPageId=$briveTecPageId, " +
            "alternateTenantLoyaltyId=$alternateTenantLoyaltyId)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CashbackDetailsShare) return false
        return cashbackId == other.cashbackId &&
            briveTecPageId == other.briveTecPageId &&
            alternateTenantLoyaltyId == other.alternateTenantLoyaltyId
    }

    override fun hashCode(): Int {
        var result = cashbackId.hashCode()
        // Each step multiplies by 31 before adding, so swapping values between fields changes the
        // hash, and a null field adds 0.
        result = result * 31 + (briveTecPageId?.hashCode() ?: 0)
        result = result * 31 + (alternateTenantLoyaltyId?.hashCode() ?: 0)
        return result
    }
}
