/*
 * Builds the event for an attempt to clip a cashback offer. The parameter map starts from
 * cashbackId and gains briveTecPageId, title, shortName and description only when each is
 * non-null. equals comes from the data class, while the written toString and hashCode place
 * alternateTenantLoyaltyId right after briveTecPageId, and that field never enters the parameters.
 */
package com.caltano.platform.framework.log

data class CashbackClipAttempt(
  val cashbackId: String,
  val briveTecPageId: String? = null,
  val title: String?,
  val shortName: String?,
  val description: String?,
  val alternateTenantLoyaltyId: String? = null
) : AnalyticsEvent(
  name = "cashback_clip_attempt",
  parameters = mutableMapOf("cashbackId" to cashbackId).apply {
    /**
     * briveTecPageId defaults to null, so callers that skip it send no such key.
     */
    if (briveTecPageId != null) {
      put("briveTecPageId", briveTecPageId)
    }
    if (title != null) {
      put("title", title)
    }
    if (shortName != null) {
      put("shortName", shortName)
    }
    if (description != null) {
      put("description", description)
    }
  }
) {
  // Reports alternateTenantLoyaltyId right after briveTecPageId.
  override fun toString(): String =
    "CashbackClipAttempt(cashbackId=$cashbackId, briveTecPageId=$briveTecPageId, " +
      "alternateTenantLoyaltyId=$alternateTenantLoyaltyId, title=$title, shortName=$shortName, " +
      "description=$description)"

  // Each step multiplies by 31 and a null field adds 0, so with only cashbackId set the hash is
  // cashbackId.hashCode() times 31 to the fifth, wrapping on Int overflow.
  override fun hashCode(): Int {
    var result = cashbackId.hashCode()
    result = 31 * result + (briveTecPageId?.hashCode() ?: 0)
    result = 31 * result + (alternateTenantLoyaltyId?.hashCode() ?: 0)
    result = 31 * result + (title?.hashCode() ?: 0)
    result = 31 * result + (shortName?.hashCode() ?: 0)
    result = 31 * result + (description?.hashCode() ?: 0)
    return result
  }
}
