/*
 * Records the start of an ad load for analytics by passing AnalyticsEvent the name ad_load_start,
 * a two-entry map of the fields and the Advertisement type.
 */
package com.caltano.platform.framework.log

public class AdLoadStart(
    public val placementId: String,
    public val placementName: String,
) : AnalyticsEvent(
    "ad_load_start",
    mapOf(
        "placementId" to placementId,
        "placementName" to placementName,
    ),
    AnalyticsEventType.Advertisement,
) {

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is AdLoadStart -> false
            placementId != other.placementId -> false
            placementName != other.placementName -> false
            else -> true
        }

    /**
     * Field hashes 2 and 5 give 31*2+5 = 67.
     */
    override fun hashCode(): Int =
        31 * placementId.hashCode() + placementName.hashCode()

    override fun toString(): String =
        "AdLoadStart(placementId=$placementId, placementName=$placementName)"
}
