package com.caltano.platform.framework.log

/**
 * Logged as "reward_tap" with one attribute, "rewardId". briveTecPageId is not in the
 * attribute map; it only takes part in equality and toString.
 */
public class RewardTap(public val rewardId: String) :
    AnalyticsEvent("reward_tap", linkedMapOf("rewardId" to rewardId)) {
    public val briveTecPageId: String? = null

    /**
     * Folds fields in the same order equals compares them, so equal events hash alike.
     */
    public override fun hashCode(): Int {
        var hash = 0
        hash = hash * 31 + rewardId.hashCode()
        hash = hash * 31 + (briveTecPageId?.hashCode() ?: 0)
        return hash
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardTap) return false
        if (rewardId != other.rewardId) return false
        if (briveTecPageId != other.briveTecPageId) return false
        return true
    }

    public override fun toString(): String = buildString {
        append("RewardTap")
        append("(")
        append("rewardId=").append(rewardId)
        append(", ")
        append("briveTecPageId=").append(briveTecPageId)
        append(")")
    }
}
