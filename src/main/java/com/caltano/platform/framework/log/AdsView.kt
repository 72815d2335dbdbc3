package com.caltano.platform.framework.log

/**
 * Unlike AdsReceived, this map admits null values, so briveTecPageId is always sent as a key,
 * with a null value when absent.
 */
data class AdsView(
  val categoryId: String,
  val placementId: String,
  val adImpressionId: String,
  val adId: String,
  val platform: String,
  val adSource: String,
  val environment: String,
  val briveTecPageId: String?,
) : AnalyticsEvent(
  name = "ads_view",
  parameters = mutableMapOf<String, String?>().apply {
    put("categoryId", categoryId)
    put("placementId", placementId)
    put("adImpressionId", adImpressionId)
    put("adId", adId)
    put("platform", platform)
    put("adSource", adSource)
    put("environment", environment)
    put("briveTecPageId", briveTecPageId)
  },
  type = AnalyticsEventType.Advertisement
)
