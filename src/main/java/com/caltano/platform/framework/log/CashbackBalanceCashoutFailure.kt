/*
 * Records a failed cashout with errorReason and cashoutMethod as parameters, while
 * alternateTenantLoyaltyId stays on the object only.
 */
package com.caltano.platform.framework.log

data class CashbackBalanceCashoutFailure(
  val errorReason: String,
  val cashoutMethod: String,
  val alternateTenantLoyaltyId: String? = null
) : AnalyticsEvent(
  name = "cashback_balance_cashout_failure",
  parameters = mutableMapOf("errorReason" to errorReason, "cashoutMethod" to cashoutMethod)
)
