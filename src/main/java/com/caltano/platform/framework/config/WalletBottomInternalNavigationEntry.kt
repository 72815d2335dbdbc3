/*
 * Serializable enum naming six navigation entries twice each; decoding yields whichever spelling
 * the input used, so ClippedCoupons and CLIPPED_COUPONS compare unequal.
 */
package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

@Serializable
enum class WalletBottomInternalNavigationEntry {
    ClippedCoupons,
    RedeemedCoupons,
    AddedRewards,
    RedeemedRewards,
    RewardsHistory,
    PointsHistory,

    // Upper-case spellings, so both naming styles decode
    CLIPPED_COUPONS,
    REDEEMED_COUPONS,
    ADDED_REWARDS,
    REDEEMED_REWARDS,
    REWARDS_HISTORY,
    POINTS_HISTORY,
}
