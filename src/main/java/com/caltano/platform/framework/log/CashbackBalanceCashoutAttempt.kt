/*
 * Records a cashout attempt whose parameters hold cashoutMethod alone, not
 * alternateTenantLoyaltyId.
 */
package com.caltano.platform.framework.log

data class CashbackBalanceCashoutAttempt(
  val cashoutMethod: String,
  val alternateTenantLoyaltyId: String? = null
) : AnalyticsEvent(
  name = "cashback_balance_cashout_attempt",
  parameters = mutableMapOf("cashoutMethod" to cashoutMethod)
)
