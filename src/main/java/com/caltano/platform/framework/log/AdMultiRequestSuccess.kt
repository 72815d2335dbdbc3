/*
 * Records an ad multi-request success for analytics by handing AnalyticsEvent the name
 * ad_multi_request_success, a two-entry map of its fields and the Advertisement type.
 */
package com.caltano.platform.framework.log

public class AdMultiRequestSuccess(
    public val placementId: String,
    public val placementName: String,
) : AnalyticsEvent(
    "ad_multi_request_success",
    mapOf(
        "placementId" to placementId,
        "placementName" to placementName,
    ),
    AnalyticsEventType.Advertisement,
) {
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is AdMultiRequestSuccess -> false
            placementId != other.placementId -> false
            placementName != other.placementName -> false
            else -> true
        }

    /**
     * Combines the two field hashes as 31*a+b, the same fields equals compares, so field hashes 3
     * and 4 give 97.
     */
    override fun hashCode(): Int =
        31 * placementId.hashCode() + placementName.hashCode()

    override fun toString(): String =
        "AdMultiRequestSuccess(placementId=$placementId, placementName=$placementName)"
}
