/*
 * Records an ad click as an analytics event. The constructor passes AnalyticsEvent the name
 * ad_clicked, a map keyed by each field's own name, and the Advertisement type. Equality, hashing
 * and text use the three fields alone.
 */
package com.caltano.platform.framework.log

public class AdClicked(
    public val placementId: String,
    public val placementName: String,
    public val clickTarget: String,
) : AnalyticsEvent(
    "ad_clicked",
    mapOf(
        "placementId" to placementId,
        "placementName" to placementName,
        "clickTarget" to clickTarget,
    ),
    AnalyticsEventType.Advertisement,
) {
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is AdClicked -> false
            placementId != other.placementId -> false
            placementName != other.placementName -> false
            clickTarget != other.clickTarget -> false
            else -> true
        }

    /**
     * Folds the field hashes with 31 in constructor order, so field hashes 1, 2, 3 give 31*33+3 =
     * 1026.
     */
    override fun hashCode(): Int =
        31 * (31 * placementId.hashCode() + placementName.hashCode()) + clickTarget.hashCode()

    override fun toString(): String =
        "AdClicked(placementId=$placementId, placementName=$placementName, clickTarget=$clickTarget)"
}
