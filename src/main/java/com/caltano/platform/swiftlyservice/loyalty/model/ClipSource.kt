/*
 * Marks whether a rebate clip came from the user or the system. Its toString value is what
 * RebatesClippedRoutesApi sends as the source query parameter.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Values: USER,SYSTEM
 */
@Serializable
enum class ClipSource(val value: String) {
    @SerialName("USER")
    USER("USER"),
    @SerialName("SYSTEM")
    SYSTEM("SYSTEM");

    override fun toString(): String = value

    companion object {
        /** Case-insensitive lookup; null or an unmatched value gives null. */
        fun decode(value: Any?): ClipSource? {
            if (value == null) return null
            val v = value.toString().lowercase()
            return entries.find { value == it || it.toString().lowercase() == v }
        }

        /**
         * encode(ClipSource.USER) gives USER, while encode with the string USER gives null.
         */
        fun encode(value: Any?): String? = if (value is ClipSource) value.toString() else null
    }
}
