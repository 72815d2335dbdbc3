/*
 * Records a cashback balance tap as an event with no parameters.
 */
package com.caltano.platform.framework.log

data class CashbackBalanceTap(
  val alternateTenantLoyaltyId: String? = null
) : AnalyticsEvent(
  name = "cashback_balance_tap",
  parameters = mutableMapOf()
)
