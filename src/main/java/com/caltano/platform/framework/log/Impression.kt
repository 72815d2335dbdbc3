package com.caltano.platform.framework.log

/**
 * This is the only event here that passes AnalyticsEventType.Advertisement. briveTecPageId may
 * be null, but its key is still always put in the map.
 */
public data class Impression(public val categoryId: String, public val placementId: String, public val adImpressionId: String, public val adId: String, public val platform: String, public val adSource: String, public val environment: String, public val briveTecPageId: String?) :
    AnalyticsEvent(
        "impression", LinkedHashMap<String, String?>().apply {
            this["categoryId"] = categoryId
            this["placementId"] = placementId
            this["adImpressionId"] = adImpressionId
            this["adId"] = adId
            this["platform"] = platform
            this["adSource"] = adSource
            this["environment"] = environment
            this["briveTecPageId"] = briveTecPageId
        }, AnalyticsEventType.Advertisement)
