/*
 * Records an ad impression for analytics by sending AnalyticsEvent the name ad_impressed, a map of
 * the three fields under their own names, and the Advertisement type.
 */
package com.caltano.platform.framework.log

public class AdImpressed(
    public val placementId: String,
    public val adImpressionId: String,
    public val placementName: String,
) : AnalyticsEvent(
    "ad_impressed",
    mapOf(
        "placementId" to placementId,
        "adImpressionId" to adImpressionId,
        "placementName" to placementName,
    ),
    AnalyticsEventType.Advertisement,
) {

    /**
     * Compares fields in constructor order and returns false at the first mismatch; the inherited
     * name and parameters are not compared.
     */
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is AdImpressed -> false
            placementId != other.placementId -> false
            adImpressionId != other.adImpressionId -> false
            placementName != other.placementName -> false
            else -> true
        }

    override fun hashCode(): Int =
        31 * (31 * placementId.hashCode() + adImpressionId.hashCode()) + placementName.hashCode()

    override fun toString(): String =
        "AdImpressed(placementId=$placementId, adImpressionId=$adImpressionId, placementName=$placementName)"
}
