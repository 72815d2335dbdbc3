package com.caltano.platform.ui.loyalty.rewards.history

/** The list the rewards history shows: one tab each. */
enum class RewardsHistorySelectedTabContent {
    REDEEMED,
    EXPIRED;

    companion object {
        /** The tab's content by the tab index the screen builds (0 redeemed, 1 expired). */
        val tabsByIndex: List<RewardsHistorySelectedTabContent> = listOf(REDEEMED, EXPIRED)
    }
}
