package com.caltano.platform.ui.loyalty.wallet.navigation.rewards

import com.caltano.platform.framework.log.ScreenName

/**
 * transactionId comes from the tapped points-history row. The screen is tracked as
 * LoyaltyRedeemedRewards.
 */
data class PointsHistoryDetails(val transactionId: String) : RewardsScreen(ScreenName.LoyaltyRedeemedRewards)
