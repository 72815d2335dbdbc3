/*
 * Builds the cashback_email_save_failure analytics event carrying a required errorReason and
 * cashoutMethod, both always written into the parameter map; hashCode, toString and equals cover
 * those two values plus alternateTenantLoyaltyId.
 */
package com.caltano.platform.framework.log

class CashbackEmailSaveFailure(
    val errorReason: String,
    val cashoutMethod: String,
) : AnalyticsEvent(
    "cashback_email_save_failure",
    mutableMapOf<String, String>().apply {
        /**
         * Both values are non-null Strings, so unlike the optional fields in the other events they
         * are put unconditionally, and the map always has two entries.
         */
        put("errorReason", errorReason)
        put("cashoutMethod", cashoutMethod)
    }
) {
    val alternateTenantLoyaltyId: String? = null

    override fun hashCode(): Int {
        var result = errorReason.hashCode()
        result = result * 31 + cashoutMethod.hashCode()
        result = result * 31 + (alternateTenantLoyaltyId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "CashbackEmailSaveFailure(errorReason=$errorReason, cashoutMethod=$cashoutMethod, " +
            "alternateTenantLoyaltyId=$alternateTenantLoyaltyId)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CashbackEmailSaveFailure) return false
        return errorReason == other.errorReason &&
            cashoutMethod == other.cashoutMethod &&
            alternateTenantLoyaltyId == other.alternateTenantLoyaltyId
    }
}
