/*
 * Shopper actions for the rewards history view model, each carrying only what its handling needs.
 */
package com.caltano.platform.ui.loyalty.rewards.history

import com.caltano.platform.framework.mvi.Intent

/**
 * What the shopper does on the rewards history screen.
 */
sealed class RewardsHistoryIntent : Intent {
    /**
     * The tab is given as an Int; RewardsHistorySelectedTabContent.tabsByIndex lists the tabs as 0
     * REDEEMED, 1 EXPIRED.
     */
    data class OnTabPressed(
        val id: Int
    ) : RewardsHistoryIntent()

    data class OnRewardClicked(
        val rewardId: String
    ) : RewardsHistoryIntent()

    data object OnEmptyStateCTAClicked : RewardsHistoryIntent()

    data class OnViewEvent(val rewardId: String, val visibility: Boolean) : RewardsHistoryIntent()
}
