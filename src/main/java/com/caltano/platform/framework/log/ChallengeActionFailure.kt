/*
 * Builds the challenge_action_failure analytics event: challengeId and errorReason are always put
 * in the parameter map and flagType only when non-null, and the map goes with the event name to
 * AnalyticsEvent. hashCode and equals use those three plus the always-null
 * alternateTenantLoyaltyId.
 */
package com.caltano.platform.framework.log

class ChallengeActionFailure(
    val challengeId: String,
    val errorReason: String,
    val flagType: String?,
) : AnalyticsEvent(
    "challenge_action_failure",
    mutableMapOf<String, String>().apply {
        put("challengeId", challengeId)
        put("errorReason", errorReason)
        flagType?.let { put("flagType", it) }
    }
) {
    val alternateTenantLoyaltyId: String? = null

    override fun hashCode(): Int {
        // The two required fields are hashed without null checks, and the nullable ones fall back
        // to 0.
        var result = challengeId.hashCode()
        result = result * 31 + errorReason.hashCode()
        result = result * 31 + (alternateTenantLoyaltyId?.hashCode() ?: 0)
        result = result * 31 + (flagType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ChallengeActionFailure(challengeId=$challengeId, errorReason=$errorReason, " +
            "alternateTenantLoyaltyId=$alternateTenantLoyaltyId, flagType=$flagType)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChallengeActionFailure) return false
        return challengeId == other.challengeId &&
            errorReason == other.errorReason &&
            alternateTenantLoyaltyId == other.alternateTenantLoyaltyId &&
            flagType == other.flagType
    }
}
