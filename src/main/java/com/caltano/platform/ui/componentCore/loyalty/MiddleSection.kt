/*
 * Sealed variants list which values a middle section carries: points with optional expiry text and
 * an optional progress value, or nothing at all.
 */
package com.caltano.platform.ui.componentCore.loyalty

sealed class MiddleSection {
    data class AllElements(
        val rewardPoints: String,
        val pointsLabel: String,
        val expiringRewardPointsText: String,
        val expiringRewardPointsExpiryDate: String,
        val progress: Float,
        val pointsToNextReward: String,
    ) : MiddleSection()

    /**
     * Same as AllElements minus the two expiry strings.
     */
    data class NoExpiry(
        val rewardPoints: String,
        val pointsLabel: String,
        val progress: Float,
        val pointsToNextReward: String,
    ) : MiddleSection()

    /**
     * Same as AllElements minus progress and pointsToNextReward.
     */
    data class NoProgressBar(
        val rewardPoints: String,
        val pointsLabel: String,
        val expiringRewardPointsText: String,
        val expiringRewardPointsExpiryDate: String,
    ) : MiddleSection()

    /**
     * A singleton that carries no data.
     */
    data object None : MiddleSection()
}
