/*
 * Builds the challenge_tap analytics event, with challengeId always in the parameter map given to
 * AnalyticsEvent and flagType only when non-null; equals, hashCode and toString work over
 * challengeId, alternateTenantLoyaltyId and flagType.
 */
package com.caltano.platform.framework.log

class ChallengeTap(
    val challengeId: String,
    val flagType: String?
) : AnalyticsEvent(
    "challenge_tap",
    mutableMapOf<String, String>().apply {
        put("challengeId", challengeId)
        /**
         * A null flagType is dropped from the map but is still compared in equals, where two nulls
         * match.
         */
        flagType?.let { put("flagType", it) }
    }
) {
    val alternateTenantLoyaltyId: String? = null

    override fun toString(): String =
        "ChallengeTap(challengeId=$challengeId, alternateTenantLoyaltyId=$alternateTenantLoyaltyId, " +
            "flagType=$flagType)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChallengeTap) return false
        return challengeId == other.challengeId &&
            alternateTenantLoyaltyId == other.alternateTenantLoyaltyId &&
            flagType == other.flagType
    }

    override fun hashCode(): Int {
        // A null alternateTenantLoyaltyId or flagType contributes 0 after the multiply by 31.
        var result = challengeId.hashCode()
        result = result * 31 + (alternateTenantLoyaltyId?.hashCode() ?: 0)
        result = result * 31 + (flagType?.hashCode() ?: 0)
        return result
    }
}
