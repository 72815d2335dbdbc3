/*
 * Defines serializable coupon tags that print as their value, plus companion helpers that map any
 * value to a tag and a tag back to its string.
 */
package com.caltano.platform.swiftlyservice.search.model

import java.util.Locale
import kotlinx.serialization.Serializable

@Serializable
public enum class CouponTags(public val value: String) {
    NEW(value = "NEW"),
    END_SOON(value = "END_SOON"),
    FEATURED(value = "FEATURED"),
    ;

    override fun toString(): String = value

    public companion object {
        /** Matches the given value to an entry by identity or case-insensitively by its string form. */
        public fun decode(code: Any?): CouponTags? {
            if (code == null) return null
            // Comparison is case-insensitive, so "end_soon" decodes to END_SOON; unmatched input
            // returns null.
            val codeAsString = code.toString().lowercase()
            for (it in entries) {
                if (code === it) return it
                if (it.toString().lowercase(Locale.ROOT) == codeAsString) return it
            }
            return null
        }

        /**
         * Anything that is not a CouponTags encodes to null.
         */
        public fun encode(code: Any?): String? = (code as? CouponTags)?.toString()
    }
}
