/*
 * Enumerates ad sources as entries that each carry a string value and print as it. decode turns
 * any value into an entry or null, and encode turns an entry back into its string.
 */
package com.caltano.platform.swiftlyservice.brandlandingpage.model

import kotlinx.serialization.Serializable
import java.util.Locale

@Serializable
enum class AdSource(val value : String) { PRIVIVAN("PRIVIVAN"), CACHE("CACHE"), HARD_BACKUP("HARD_BACKUP"), EMPTY("EMPTY"), CONTAINER("CONTAINER");
    override fun toString() = value

    companion object {
        /**
         * Matching ignores case, so "privivan" gives PRIVIVAN; null or unrecognised input gives null
         * instead of throwing.
         */
        fun decode(format: Any?): AdSource? {
            if (format == null) return null
            val lowercased = format.toString().lowercase(Locale.ROOT)
            return values().firstOrNull {
                // An AdSource passed in matches itself at once; any other value matches by its
                // string form.
                format == it || it.toString().lowercase(Locale.ROOT) == lowercased
            }
        }

        /**
         * Anything that is not an AdSource, even the string "CACHE", encodes to null.
         */
        fun encode(value: Any?) = if(value is AdSource) value.toString() else null
    }
}
