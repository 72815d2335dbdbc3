/*
 * Builds the reward_clip_attempt analytics event, sending rewardId as its only parameter.
 */
package com.caltano.platform.framework.log

data class RewardClipAttempt(
    val rewardId: String,
) : AnalyticsEvent(
        "reward_clip_attempt",
        parameters =
            mutableMapOf(
                "rewardId" to rewardId,
            ),
    )
