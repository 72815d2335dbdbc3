package com.caltano.platform.ui.loyalty.rewards.history

/**
 * Intent for a tab press, carrying the pressed tab's id.
 */
data class OnTabPressed(
    val id: Int
) : RewardsHistoryIntent()
