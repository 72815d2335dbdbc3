/*
 * Defines serializable coupon states whose string form equals their value, with companion helpers
 * converting arbitrary values to entries and back.
 */
package com.caltano.platform.swiftlyservice.search.model

import java.util.Locale
import kotlinx.serialization.Serializable

@Serializable
public enum class CouponState(public val value: String) {
    UNCLAIMED(value = "UNCLAIMED"),
    CLAIMED(value = "CLAIMED"),
    REDEEMED(value = "REDEEMED"),
    EXPIRED(value = "EXPIRED"),
    ;

    override fun toString(): String = value

    public companion object {
        /** Matches the given value to an entry by identity or case-insensitively by its string form. */
        public fun decode(code: Any?): CouponState? {
            if (code == null) return null
            // Both sides are lowercased, so "Claimed" decodes to CLAIMED; input matching no entry
            // falls through to null.
            val codeAsString = code.toString().lowercase()
            for (it in entries) {
                if (code === it) return it
                if (it.toString().lowercase(Locale.ROOT) == codeAsString) return it
            }
            return null
        }

        /**
         * Any input that is not a CouponState, including strings, encodes to null.
         */
        public fun encode(code: Any?): String? = (code as? CouponState)?.toString()
    }
}
