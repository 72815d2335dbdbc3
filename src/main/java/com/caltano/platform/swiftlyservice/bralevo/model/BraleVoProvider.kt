/*
 * Single-value provider enum serialized under its SerialName, with decode and encode helpers that
 * convert to and from its string form.
 */
package com.caltano.platform.swiftlyservice.bralevo.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Values: BRALEVO
 */
@Serializable
enum class BraleVoProvider(val value: String) {
    @SerialName("BRALEVO")
    BRALEVO("BRALEVO");

    override fun toString(): String = value

    companion object {
        /** Case-insensitive lookup; null or an unmatched value gives null. */
        fun decode(value: Any?): BraleVoProvider? {
            if (value == null) return null
            val v = value.toString().lowercase()
            // Matches either the same enum instance or a string form that is equal after
            // lowercasing, so "bralevo" or "BraLeVo" both give BRALEVO.
            return entries.find { value == it || it.toString().lowercase() == v }
        }

        /**
         * Only an enum instance encodes; the plain string "BRALEVO" gives null.
         */
        fun encode(value: Any?): String? = if (value is BraleVoProvider) value.toString() else null
    }
}
