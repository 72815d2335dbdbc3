/*
 * Serializable coupon tags, each holding its wire string, with companion helpers that decode loose
 * input and encode a tag.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
public enum class CouponTags (public val value: String) {
    NEW("NEW"),
    END_SOON("END_SOON"),
    FEATURED("FEATURED");

    override fun toString(): String = this.value

    public companion object {
        /**
         * Gives back the input if it already is a tag, else the tag whose wire value matches the
         * input's string ignoring case, so "end_soon" gives END_SOON; null or no match gives null.
         */
        public fun decode(value: Any?): CouponTags? {
            if (value == null) {
                return null;
            }
            val lowerCaseValue = value.toString().lowercase()
            for (enumValue in CouponTags.values()) {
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
         * Yields the tag's wire value, or null for any other input.
         */
        public fun encode(value: Any?): String? = if (value is CouponTags) value.toString() else null
    }
}
