/*
 * Enumerates device classes that print as their string value. decode turns any value into an
 * entry, by the entry itself or by its case-insensitive string form, and encode turns only entries
 * back into strings.
 */
package com.caltano.platform.swiftlyservice.brandlandingpage.model

import java.util.Locale
import kotlinx.serialization.Serializable

@Serializable
enum class SwiftlyDeviceClass(val value: String) {
    PHONE("PHONE"),
    TABLET("TABLET"),
    DESKTOP("DESKTOP");

    override fun toString(): String = value

    companion object {
        fun decode(value: Any?): SwiftlyDeviceClass? {
            if (value != null) {
                // case-insensitive match against each entry's string form
                val decodeValue = value.toString().lowercase(Locale.ROOT)
                for (en in values()) {
                    // An entry passed in returns here, before any string comparison.
                    if (value == en) return en
                    if (en.toString().lowercase(Locale.ROOT) == decodeValue) return en
                }
            }
            // Null input, or a string no entry matches such as "watch", gives null rather than
            // throwing.
            return null
        }

        fun encode(value: Any?): String? = if (value is SwiftlyDeviceClass) value.toString() else null
    }
}
