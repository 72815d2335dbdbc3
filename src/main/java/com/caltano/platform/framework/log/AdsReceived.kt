package com.caltano.platform.framework.log

/**
 * A null briveTecPageId is left out of the event parameters rather than sent as a key.
 */
data class AdsReceived(
  val adsCount: Int,
  val categoryId: String,
  val placementId: String,
  val adImpressionId: String,
  val adId: String,
  val environment: String,
  val briveTecPageId: String?,
) : AnalyticsEvent(
  name = "ads_received",
  parameters = mutableMapOf<String, String>().apply {
    put("categoryId", categoryId)
    put("placementId", placementId)
    /**
     * The count is sent as decimal text, so 3 becomes "3".
     */
    put("adsCount", adsCount.toString())
    put("adImpressionId", adImpressionId)
    put("adId", adId)
    put("environment", environment)
    if (briveTecPageId != null) {
      put("briveTecPageId", briveTecPageId)
    }
  },
  type = AnalyticsEventType.Advertisement
) {
  // Reports the properties in field order, which differs from the constructor order.
  override fun toString(): String =
    "AdsReceived(categoryId=$categoryId, placementId=$placementId, adsCount=$adsCount, " +
      "adImpressionId=$adImpressionId, adId=$adId, environment=$environment, " +
      "briveTecPageId=$briveTecPageId)"

  // Hashes every constructor property, only reordered, so instances equal under the generated
  // equals still hash alike.
  override fun hashCode(): Int {
    var result = categoryId.hashCode()
    result = 31 * result + placementId.hashCode()
    result = 31 * result + adsCount
    result = 31 * result + adImpressionId.hashCode()
    result = 31 * result + adId.hashCode()
    result = 31 * result + environment.hashCode()
    result = 31 * result + (briveTecPageId?.hashCode() ?: 0)
    return result
  }
}
