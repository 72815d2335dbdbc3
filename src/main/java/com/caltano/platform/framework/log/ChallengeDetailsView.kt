/*
 * Builds the challenge_details_view analytics event from challengeId and an optional flagType,
 * which is left out of the parameter map when null; unlike ChallengeTap and ChallengeDetailsShare
 * it has no alternateTenantLoyaltyId, so equality and hashing use just these two values.
 */
package com.caltano.platform.framework.log

class ChallengeDetailsView(val challengeId: String, val flagType: String?) : AnalyticsEvent(
    "challenge_details_view",
    mutableMapOf<String, String>().apply {
        put("challengeId", challengeId)
        flagType?.let { put("flagType", it) }
    }
) {
    override fun toString(): String =
        "ChallengeDetailsView(challengeId=$challengeId, flagType=$flagType)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChallengeDetailsView) return false
        return challengeId == other.challengeId &&
            flagType == other.flagType
    }

    override fun hashCode(): Int {
        var result = challengeId.hashCode()
        result = result * 31 + (flagType?.hashCode() ?: 0)
        return result
    }
}
