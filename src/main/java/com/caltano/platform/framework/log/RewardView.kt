/*
 * Describes a "reward_view" event whose only attribute is rewardId. rewardId is also its whole
 * identity: equals, hashCode and toString read just that field, so two views of the same reward
 * compare equal.
 */
package com.caltano.platform.framework.log

public class RewardView(public val rewardId: String) :
    AnalyticsEvent("reward_view", linkedMapOf("rewardId" to rewardId)) {
    public override fun hashCode(): Int {
        var hash = 0
        hash = hash * 31 + rewardId.hashCode()
        return hash
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardView) return false
        if (rewardId != other.rewardId) return false
        return true
    }

    public override fun toString(): String = buildString {
        append("RewardView")
        append("(")
        append("rewardId=").append(rewardId)
        append(")")
    }
}
