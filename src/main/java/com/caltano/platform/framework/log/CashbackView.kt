/*
 * Builds the cashback_view analytics event from a required cashbackId and an optional title,
 * shortName and description, adding only the non-null ones to the parameter map passed to
 * AnalyticsEvent; equals, hashCode and toString also include two fields fixed at null.
 */
package com.caltano.platform.framework.log

/**
 * Unlike CashbackDetailsView, briveTecPageId is not a constructor argument here, so it is
 * never sent.
 */
class CashbackView(
    val cashbackId: String,
    val title: String?,
    val shortName: String?,
    val description: String?
) : AnalyticsEvent(
    "cashback_view",
    mutableMapOf<String, String>().apply {
        put("cashbackId", cashbackId)
        title?.let { put("title", it) }
        shortName?.let { put("shortName", it) }
        description?.let { put("description", it) }
    }
) {
    // Fixed at null and absent from the map, yet listed in equals, hashCode and toString, which
    // match CashbackDetailsView's field list.
    val briveTecPageId: String? = null
    val alternateTenantLoyaltyId: String? = null

    override fun toString(): String =
        "CashbackView(cashbackId=$cashbackId, briveTecPageId=$briveTecPageId, " +
            "alternateTenantLoyaltyId=$alternateTenantLoyaltyId, title=$title, shortName=$shortName, " +
            "description=$description)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CashbackView) return false
        return cashbackId == other.cashbackId &&
            briveTecPageId == other.briveTecPageId &&
            alternateTenantLoyaltyId == other.alternateTenantLoyaltyId &&
            title == other.title &&
            shortName == other.shortName &&
            description == other.description
    }

    override fun hashCode(): Int {
        // The two null fields each add a multiply by 31 plus 0, so the hash differs from one built
        // over only the four real values.
        var result = cashbackId.hashCode()
        result = result * 31 + (briveTecPageId?.hashCode() ?: 0)
        result = result * 31 + (alternateTenantLoyaltyId?.hashCode() ?: 0)
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (shortName?.hashCode() ?: 0)
        result = result * 31 + (description?.hashCode() ?: 0)
        return result
    }
}
