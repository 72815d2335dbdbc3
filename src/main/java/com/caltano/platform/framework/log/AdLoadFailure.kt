/*
 * Records a failed ad load for analytics. AnalyticsEvent receives the name ad_load_failure, the
 * three fields in a map keyed by their names, and the Advertisement type.
 */
package com.caltano.platform.framework.log

public class AdLoadFailure(
    public val placementId: String,
    public val errorMessage: String,
    public val placementName: String,
) : AnalyticsEvent(
    name = "ad_load_failure",
    parameters = mapOf(
        "placementId" to placementId,
        "errorMessage" to errorMessage,
        "placementName" to placementName,
    ),
    AnalyticsEventType.Advertisement,
) {

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is AdLoadFailure -> false
            placementId != other.placementId -> false
            errorMessage != other.errorMessage -> false
            placementName != other.placementName -> false
            else -> true
        }

    /**
     * Hashes the same three fields that equals compares, so equal events share a hash; field
     * hashes 2, 0, 1 give 31*62+1 = 1923.
     */
    override fun hashCode(): Int =
        31 * (31 * placementId.hashCode() + errorMessage.hashCode()) + placementName.hashCode()

    override fun toString(): String =
        "AdLoadFailure(placementId=$placementId, errorMessage=$errorMessage, placementName=$placementName)"
}
