/*
 * Serializable coupon states, each carrying its wire string, with companion helpers that turn
 * loose input into a state and a state back into its string.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
public enum class CouponState (public val value: String) {
    UNCLAIMED("UNCLAIMED"),
    CLAIMED("CLAIMED"),
    REDEEMED("REDEEMED"),
    EXPIRED("EXPIRED");

    override fun toString(): String = this.value

    public companion object {
        /**
         * Returns the input when it already is a constant; otherwise it compares the input's
         * string form case-insensitively with each wire value, so "claimed" yields CLAIMED, while
         * null or unmatched input yields null.
         */
        public fun decode(value: Any?): CouponState? {
            if (value == null) {
                return null;
            }
            val lowerCaseValue = value.toString().lowercase()
            for (enumValue in CouponState.values()) {
                if (value == enumValue) {
                    return enumValue;
                }

                val enumName = enumValue.toString()
                if (enumName.lowercase() == lowerCaseValue) {
                    return enumValue
                }
            }
            return null;
        }
        /**
         * Anything that is not a CouponState, including null, encodes to null.
         */
        public fun encode(value: Any?): String? = if (value is CouponState) value.toString() else null
    }
}
