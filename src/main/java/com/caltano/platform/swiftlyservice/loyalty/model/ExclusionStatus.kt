/*
 * Maps the three exclusion states to and from their wire strings. Each entry's serial name, value
 * and toString are the same text, so JSON, decode and encode agree. decode accepts an entry or any
 * value whose text matches, ignoring case.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Values: AVAILABLE,UNAVAILABLE,Unknown
 */
@Serializable
enum class ExclusionStatus(val value: String) {
    @SerialName("AVAILABLE")
    AVAILABLE("AVAILABLE"),
    @SerialName("UNAVAILABLE")
    UNAVAILABLE("UNAVAILABLE"),
    @SerialName("Unknown")
    Unknown("Unknown");

    override fun toString(): String = value

    companion object {
        /** Case-insensitive lookup; null or an unmatched value gives null. */
        fun decode(value: Any?): ExclusionStatus? {
            if (value == null) return null
            val v = value.toString().lowercase()
            // An entry passed in matches itself. Otherwise "available" and "AVAILABLE" both give
            // AVAILABLE, while "none" gives null.
            return entries.find { value == it || it.toString().lowercase() == v }
        }

        fun encode(value: Any?): String? = if (value is ExclusionStatus) value.toString() else null
    }
}
