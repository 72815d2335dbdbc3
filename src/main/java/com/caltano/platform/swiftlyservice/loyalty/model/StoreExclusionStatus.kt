/*
 * Whether a store is Excluded or Included. One string serves as serial name, value and toString,
 * so JSON and decode/encode agree.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Values: Excluded,Included
 */
@Serializable
enum class StoreExclusionStatus(val value: String) {
    @SerialName("Excluded")
    Excluded("Excluded"),
    @SerialName("Included")
    Included("Included");

    override fun toString(): String = value

    companion object {
        /** Case-insensitive lookup; null or an unmatched value gives null. */
        fun decode(value: Any?): StoreExclusionStatus? {
            if (value == null) return null
            val v = value.toString().lowercase()
            // "INCLUDED" and "included" both give Included. A null input returns null before any
            // lowercasing.
            return entries.find { value == it || it.toString().lowercase() == v }
        }

        fun encode(value: Any?): String? = if (value is StoreExclusionStatus) value.toString() else null
    }
}
