/*
 * Defines the ad action kinds, each with its wire string, plus helpers that convert loose input to
 * and from the enum. Decode returns null for null or unmatched input, and encode returns null for
 * anything that is not an AdActionType constant.
 */
package com.caltano.platform.swiftlyservice.ads.model

import kotlinx.serialization.Serializable

@Serializable
public enum class AdActionType(public val value: String) {
    NONE("NONE"),

    NAVIGATE_URL("NAVIGATE_URL"),

    NAVIGATE_DEEP("NAVIGATE_DEEP");

    public override fun toString(): String = value

    public companion object {
        public fun decode(value: Any?): AdActionType? {
            if (value == null) {
                return null
            }

            val str = value.toString().lowercase()

            for (enumValue in AdActionType.values()) {
                if (value === enumValue) {
                    return enumValue
                }
                // Matches the wire string case-insensitively, so "navigate_url" decodes to
                // NAVIGATE_URL.
                if (enumValue.toString().lowercase().equals(str)) {
                    return enumValue
                }
            }

            return null
        }

        public fun encode(value: Any?): String? = if (value is AdActionType) value.toString() else null
    }
}
