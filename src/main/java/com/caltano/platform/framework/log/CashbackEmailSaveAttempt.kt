/*
 * Builds the cashback_email_save_attempt analytics event, whose single parameter cashoutMethod is
 * sent under a key of the same name; equality and hashing use cashoutMethod and the always-null
 * alternateTenantLoyaltyId.
 */
package com.caltano.platform.framework.log

class CashbackEmailSaveAttempt(
    val cashoutMethod: String,
) : AnalyticsEvent(
    "cashback_email_save_attempt",
    mutableMapOf(
        "cashoutMethod" to cashoutMethod,
    )
) {
    val alternateTenantLoyaltyId: String? = null

    override fun toString(): String =
        "CashbackEmailSaveAttempt(cashoutMethod=$cashoutMethod, alternateTenantLoyaltyId=$alternateTenantLoyaltyId)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CashbackEmailSaveAttempt) return false
        return cashoutMethod == other.cashoutMethod &&
            alternateTenantLoyaltyId == other.alternateTenantLoyaltyId
    }

    override fun hashCode(): Int {
        var result = cashoutMethod.hashCode()
        // alternateTenantLoyaltyId is null, so the result is cashoutMethod.hashCode() times 31.
        result = result * 31 + (alternateTenantLoyaltyId?.hashCode() ?: 0)
        return result
    }
}
