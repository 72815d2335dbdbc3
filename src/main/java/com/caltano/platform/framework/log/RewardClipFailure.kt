/*
 * Builds the reward_clip_failure analytics event with rewardId as its sole parameter.
 */
package com.caltano.platform.framework.log

data class RewardClipFailure(
    val rewardId: String,
) : AnalyticsEvent(
        "reward_clip_failure",
        parameters =
            mutableMapOf(
                "rewardId" to rewardId,
            ),
    )
