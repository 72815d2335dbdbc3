/*
 * Three substatus values serialized under their own names, with case-insensitive decode and
 * type-checked encode helpers.
 */
package com.caltano.platform.swiftlyservice.bralevo.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Values: NONE,DUPLICATE,UNREADABLE
 */
@Serializable
enum class BraleVoSubstatus(val value: String) {
    @SerialName("NONE")
    NONE("NONE"),
    @SerialName("DUPLICATE")
    DUPLICATE("DUPLICATE"),
    @SerialName("UNREADABLE")
    UNREADABLE("UNREADABLE");

    override fun toString(): String = value

    companion object {
        /** Case-insensitive lookup; null or an unmatched value gives null. */
        fun decode(value: Any?): BraleVoSubstatus? {
            if (value == null) return null
            val v = value.toString().lowercase()
            // For example, "unreadable" matches UNREADABLE. An unknown value such as "LATE" yields
            // null, so callers must handle a missing substatus.
            return entries.find { value == it || it.toString().lowercase() == v }
        }

        /**
         * Non-enum input, strings included, encodes to null.
         */
        fun encode(value: Any?): String? = if (value is BraleVoSubstatus) value.toString() else null
    }
}
