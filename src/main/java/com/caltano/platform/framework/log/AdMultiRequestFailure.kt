/*
 * Records an ad multi-request failure for analytics by giving AnalyticsEvent the name
 * ad_multi_request_failure, a map holding placementId, errorMessage and placementName, and the
 * Advertisement type.
 */
package com.caltano.platform.framework.log

public class AdMultiRequestFailure(
    public val placementId: String,
    public val errorMessage: String,
    public val placementName: String,
) : AnalyticsEvent(
    "ad_multi_request_failure",
    mapOf(
        "placementId" to placementId,
        "errorMessage" to errorMessage,
        "placementName" to placementName,
    ),
    AnalyticsEventType.Advertisement,
) {

    /**
     * errorMessage takes part in equality, so two failures for the same placement with different
     * messages count as distinct events, and hashCode folds it in between the other two fields.
     */
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is AdMultiRequestFailure -> false
            placementId != other.placementId -> false
            errorMessage != other.errorMessage -> false
            placementName != other.placementName -> false
            else -> true
        }

    override fun hashCode(): Int =
        31 * (31 * placementId.hashCode() + errorMessage.hashCode()) + placementName.hashCode()

    override fun toString(): String =
        "AdMultiRequestFailure(placementId=$placementId, errorMessage=$errorMessage, placementName=$placementName)"
}
