/*
 * Builds the cashback_details_view analytics event from a required cashbackId and four optional
 * text fields, putting only the non-null ones into the parameter map given to AnalyticsEvent;
 * equals and hashCode cover the same fields plus alternateTenantLoyaltyId, so value-equal events
 * compare equal.
 */
package com.caltano.platform.framework.log

class CashbackDetailsView(
    val cashbackId: String,
    val briveTecPageId: String?,
    val title: String?,
    val shortName: String?,
    val description: String?
) : AnalyticsEvent(
    "cashback_details_view",
    mutableMapOf<String, String>().apply {
        put("cashbackId", cashbackId)
        /**
         * Each optional field is added only when non-null, so the map holds 1 to 5 entries; with
         * only title set it has cashbackId and title.
         */
        briveTecPageId?.let { put("briveTecPageId", it) }
        title?.let { put("title", it) }
        shortName?.let { put("shortName", it) }
        description?.let { put("description", it) }
    }
) {
    val alternateTenantLoyaltyId: String? = null

    override fun toString(): String =
        "CashbackDetailsView(cashbackId=$cashbackId, briveTecPageId=$briveTecPageId, " +
            "alternateTenantLoyaltyId=$alternateTenantLoyaltyId, title=$title, shortName=$shortName, " +
            "description=$description)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CashbackDetailsView) return false
        return cashbackId == other.cashbackId &&
            briveTecPageId == other.briveTecPageId &&
            alternateTenantLoyaltyId == other.alternateTenantLoyaltyId &&
            title == other.title &&
            shortName == other.shortName &&
            description == other.description
    }

    override fun hashCode(): Int {
        // Fields are folded in the same order equals checks them, and a null one adds 0 after the
        // multiply by 31.
        var result = cashbackId.hashCode()
        result = result * 31 + (briveTecPageId?.hashCode() ?: 0)
        result = result * 31 + (alternateTenantLoyaltyId?.hashCode() ?: 0)
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (shortName?.hashCode() ?: 0)
        result = result * 31 + (description?.hashCode() ?: 0)
        return result
    }
}
