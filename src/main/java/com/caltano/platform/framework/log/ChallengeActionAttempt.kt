/*
 * Builds the challenge_action_attempt analytics event from a required challengeId and an optional
 * flagType, which enters the parameter map only when non-null; equals and hashCode compare
 * challengeId, alternateTenantLoyaltyId and flagType in that order.
 */
package com.caltano.platform.framework.log

class ChallengeActionAttempt(
    val challengeId: String,
    val flagType: String?,
) : AnalyticsEvent(
    "challenge_action_attempt",
    mutableMapOf<String, String>().apply {
        put("challengeId", challengeId)
        /**
         * With flagType null the map holds only challengeId, so the event carries one parameter
         * instead of two.
         */
        flagType?.let { put("flagType", it) }
    }
) {
    val alternateTenantLoyaltyId: String? = null

    override fun toString(): String =
        "ChallengeActionAttempt(challengeId=$challengeId, alternateTenantLoyaltyId=$alternateTenantLoyaltyId, " +
            "flagType=$flagType)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChallengeActionAttempt) return false
        return challengeId == other.challengeId &&
            alternateTenantLoyaltyId == other.alternateTenantLoyaltyId &&
            flagType == other.flagType
    }

    override fun hashCode(): Int {
        var result = challengeId.hashCode()
        result = result * 31 + (alternateTenantLoyaltyId?.hashCode() ?: 0)
        result = result * 31 + (flagType?.hashCode() ?: 0)
        return result
    }
}
