package com.caltano.platform.framework.log

/**
 * This analytics event is captured when an account operation fails.
 *
 * @property errorReason the reason for the failure
 */
public class AccountFail(
    public val errorReason: String,
) : AnalyticsEvent(
    name = "account_fail",
    parameters = mutableMapOf(
        "errorReason" to errorReason,
    ),
) {
    /**
     * Only errorReason is compared because the label is fixed and the parameter map is built
     * solely from errorReason.
     */
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is AccountFail -> false
            errorReason != other.errorReason -> false
            else -> true
        }

    /**
     * Equal errorReason values give equal hashes, matching equals.
     */
    override fun hashCode(): Int =
        errorReason.hashCode()

    override fun toString(): String =
        "AccountFail(errorReason=$errorReason)"
}
