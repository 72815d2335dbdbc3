/*
 * Records a successful ad load for analytics. AnalyticsEvent gets the name ad_load_success, both
 * fields in a map under their own names, and the Advertisement type.
 */
package com.caltano.platform.framework.log

public class AdLoadSuccess(
    public val placementId: String,
    public val placementName: String,
) : AnalyticsEvent(
    "ad_load_success",
    mapOf(
        "placementId" to placementId,
        "placementName" to placementName,
    ),
    AnalyticsEventType.Advertisement,
) {

    /**
     * Two events are equal only when placementId and placementName both match; the event name and
     * parameters are not consulted.
     */
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is AdLoadSuccess -> false
            placementId != other.placementId -> false
            placementName != other.placementName -> false
            else -> true
        }

    override fun hashCode(): Int =
        31 * placementId.hashCode() + placementName.hashCode()

    override fun toString(): String =
        "AdLoadSuccess(placementId=$placementId, placementName=$placementName)"
}
