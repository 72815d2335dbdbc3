/*
 * Builds the event for a failed cashback clip. cashbackId and errorReason are required parameters,
 * and briveTecPageId, title, shortName and description are added only when non-null. Unlike in
 * CashbackClipAttempt, briveTecPageId has no default, so every caller passes it, even as null.
 */
package com.caltano.platform.framework.log

data class CashbackClipFailure(
  val cashbackId: String,
  val errorReason: String,
  val briveTecPageId: String?,
  val title: String?,
  val shortName: String?,
  val description: String?,
  val alternateTenantLoyaltyId: String? = null
) : AnalyticsEvent(
  name = "cashback_clip_failure",
  parameters = mutableMapOf<String, String>().apply {
    /**
     * These two keys go in first and unconditionally, so every failure event carries both even
     * when all optional fields are null.
     */
    put("cashbackId", cashbackId)
    put("errorReason", errorReason)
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
    "CashbackClipFailure(cashbackId=$cashbackId, errorReason=$errorReason, " +
      "briveTecPageId=$briveTecPageId, alternateTenantLoyaltyId=$alternateTenantLoyaltyId, " +
      "title=$title, shortName=$shortName, description=$description)"

  override fun hashCode(): Int {
    var result = cashbackId.hashCode()
    result = 31 * result + errorReason.hashCode()
    result = 31 * result + (briveTecPageId?.hashCode() ?: 0)
    // alternateTenantLoyaltyId is hashed third although it is the last constructor field and never
    // reaches the parameter map, and a null here adds 0 after the multiply by 31.
    result = 31 * result + (alternateTenantLoyaltyId?.hashCode() ?: 0)
    result = 31 * result + (title?.hashCode() ?: 0)
    result = 31 * result + (shortName?.hashCode() ?: 0)
    result = 31 * result + (description?.hashCode() ?: 0)
    return result
  }
}
