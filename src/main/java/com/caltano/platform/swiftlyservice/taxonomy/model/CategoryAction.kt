/*
 * Maps two category actions to and from their wire strings. encode returns the string only for a
 * CategoryAction and null for anything else, while decode checks each constant in declaration
 * order and returns the first match, or null.
 */
package com.caltano.platform.swiftlyservice.taxonomy.model

import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class CategoryAction(
    public val value: String,
) {
    @SerialName(value = "NAV")
    NAV("NAV"),

    @SerialName(value = "LINK")
    LINK("LINK"), ;

    /**
     * decode compares input against this value, so changing it changes which strings decode.
     */
    override fun toString(): String {
        return value
    }

    public companion object {
        public fun encode(value: Any?): String? {
            if (value is CategoryAction) return value.toString()
            return null
        }

        // Matches either the enum instance itself or its string form, ignoring case.
        public fun decode(value: Any?): CategoryAction? {
            if (value != null) {
                for (chainType: CategoryAction in CategoryAction.values()) {
                    if (value != chainType) {
                        // Both sides lowercase with Locale.ROOT, so "link" or "Link" yields LINK
                        // whatever the default locale.
                        if (chainType.toString().lowercase(Locale.ROOT) == value.toString().lowercase(Locale.ROOT)) {
                            return chainType
                        }
                    } else {
                        return chainType
                    }
                }
            }
            return null
        }
    }
}
