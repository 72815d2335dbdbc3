/*
 * Four status values serialized under their own names, with decode and encode helpers shared in
 * shape with the other enums here.
 */
package com.caltano.platform.swiftlyservice.bralevo.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Values: PENDING,PROCESSING,COMPLETED,REJECTED
 */
@Serializable
enum class BraleVoStatus(val value: String) {
    @SerialName("PENDING")
    PENDING("PENDING"),
    @SerialName("PROCESSING")
    PROCESSING("PROCESSING"),
    @SerialName("COMPLETED")
    COMPLETED("COMPLETED"),
    @SerialName("REJECTED")
    REJECTED("REJECTED");

    override fun toString(): String = value

    companion object {
        /** Case-insensitive lookup; null or an unmatched value gives null. */
        fun decode(value: Any?): BraleVoStatus? {
            if (value == null) return null
            val v = value.toString().lowercase()
            // For example, "Completed" lowercases to "completed" and matches COMPLETED, while
            // "DONE" matches no entry and yields null instead of throwing.
            return entries.find { value == it || it.toString().lowercase() == v }
        }

        /**
         * A String such as "PENDING" encodes to null; only an enum instance gives its value.
         */
        fun encode(value: Any?): String? = if (value is BraleVoStatus) value.toString() else null
    }
}
