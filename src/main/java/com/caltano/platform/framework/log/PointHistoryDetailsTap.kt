/*
 * Builds a point_history_details_tap event from itemId and tapType, and writes out equality by
 * hand on those two values. The hash and toString are laid out as if rewardId and challengeId also
 * existed, though both stay null, while equals compares only the two real fields.
 */
package com.caltano.platform.framework.log

public class PointHistoryDetailsTap(public val itemId: String, public val tapType: String) :
    AnalyticsEvent(
        "point_history_details_tap", LinkedHashMap<String, String?>().apply {
            this["itemId"] = itemId
            this["tapType"] = tapType
        }) {

    // rewardId and challengeId are always null, so they add nothing but two more factors of 31.
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = result * 31 + tapType.hashCode()
        return result * 961
    }

    override fun toString(): String =
        "PointHistoryDetailsTap(itemId=$itemId, tapType=$tapType, rewardId=null, challengeId=null)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so only this exact type can compare equal, even against another
        // event with the same itemId and tapType.
        if (other !is PointHistoryDetailsTap) return false
        if (itemId != other.itemId) return false
        if (tapType != other.tapType) return false
        return true
    }
}
