package com.caltano.platform.framework.log

/**
 * AdRequest provides details about the fact that an ad has been requested.
 *
 */
public class AdRequest(
    /**
     * categoryId of the ad.
     */
    public val categoryId: String,
    /**
     * placementId of the ad.
     */
    public val placementId: String,
    /**
     * environment of the ad.
     */
    public val environment: String,
    /**
     * briveTecPageId is an optional id of the brand landing page. It is only added to
     * the event parameters when present.
     */
    public val briveTecPageId: String?,
) : AnalyticsEvent(
    "ad_request",
    mutableMapOf(
        "categoryId" to categoryId,
        "placementId" to placementId,
        "environment" to environment,
    ).apply {
        /**
         * Without this check the map would hold a null value. The map has three entries when
         * briveTecPageId is absent and four when it is present.
         */
        if (briveTecPageId != null) {
            put("briveTecPageId", briveTecPageId)
        }
    },
    AnalyticsEventType.Advertisement,
) {
    // Null and present briveTecPageId compare unequal, matching the differing parameter maps.
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is AdRequest -> false
            categoryId != other.categoryId -> false
            placementId != other.placementId -> false
            environment != other.environment -> false
            briveTecPageId != other.briveTecPageId -> false
            else -> true
        }

    // Folds fields in constructor order with multiplier 31. A null briveTecPageId adds 0,
    // giving 31 times the three-field result.
    override fun hashCode(): Int {
        val multiplier = 31
        var result = categoryId.hashCode()
        result = multiplier * result + placementId.hashCode()
        result = multiplier * result + environment.hashCode()
        result = multiplier * result + (briveTecPageId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AdRequest(categoryId=$categoryId, placementId=$placementId, environment=$environment, briveTecPageId=$briveTecPageId)"
}
