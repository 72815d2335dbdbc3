/*
 * Builds the challenge_details_share analytics event, putting challengeId and, when present,
 * flagType into the parameter map handed to AnalyticsEvent; equality and the hash cover
 * challengeId, alternateTenantLoyaltyId and flagType.
 */
package com.caltano.platform.framework.log

class ChallengeDetailsShare(
    val challengeId: String,
    val flagType: String?
) : AnalyticsEvent(
    "challenge_details_share",
    mutableMapOf<String, String>().apply {
        put("challengeId", challengeId)
        flagType?.let { put("flagType", it) }
    }
) {
    val alternateTenantLoyaltyId: String? = null

    override fun toString(): String =
        "ChallengeDetailsShare(challengeId=$challengeId, alternateTenantLoyaltyId=$alternateTenantLoyaltyId, " +
            "flagType=$flagType)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChallengeDetailsShare) return false
        return challengeId == other.challengeId &&
            alternateTenantLoyaltyId == other.alternateTenantLoyaltyId &&
            flagType == other.flagType
    }

    override fun hashCode(): Int {
        // Uses the same field order as equals, so equal events get equal hashes;
        // alternateTenantLoyaltyId, always null, adds only a multiply by 31.
        var result = challengeId.hashCode()
        result = result * 31 + (alternateTenantLoyaltyId?.hashCode() ?: 0)
        result = result * 31 + (flagType?.hashCode() ?: 0)
        return result
    }
}
