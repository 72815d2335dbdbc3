/*
 * Builds the reward_details_view analytics event carrying only rewardId as a parameter.
 */
package com.caltano.platform.framework.log

data class RewardDetailsView(
    val rewardId: String,
) : AnalyticsEvent(
        "reward_details_view",
        parameters =
            mutableMapOf(
                "rewardId" to rewardId,
            ),
    )
