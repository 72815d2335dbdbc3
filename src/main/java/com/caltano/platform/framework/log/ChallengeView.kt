/*
 * Builds the challenge_view analytics event with challengeId as its only parameter, and compares
 * and hashes instances by challengeId and flagType.
 */
package com.caltano.platform.framework.log

class ChallengeView(
    val challengeId: String
) : AnalyticsEvent(
    "challenge_view",
    mutableMapOf(
        "challengeId" to challengeId
    )
) {
    /**
     * Always null and never sent, so only challengeId decides equality.
     */
    val flagType: String? = null

    override fun toString(): String =
        "ChallengeView(challengeId=$challengeId, flagType=$flagType)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChallengeView) return false
        return challengeId == other.challengeId &&
            flagType == other.flagType
    }

    override fun hashCode(): Int {
        var result = challengeId.hashCode()
        result = result * 31 + (flagType?.hashCode() ?: 0)
        return result
    }
}
