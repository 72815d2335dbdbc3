package com.caltano.platform.framework.log

/**
 * Sends no parameters; alternateTenantLoyaltyId only distinguishes instances under equals.
 */
data class CashbackBalanceTap(
  val alternateTenantLoyaltyId: String? = null
) : AnalyticsEvent(
  eventName = "cashback_balance_tap",
  eventParams = mutableMapOf()
)
