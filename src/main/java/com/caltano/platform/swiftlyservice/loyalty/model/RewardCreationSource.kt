/*
 * Where a reward came from, Points or Challenge, with one string serving as serial name, value and
 * toString.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Values: Points,Challenge
 */
@Serializable
enum class RewardCreationSource(val value: String) {
    @SerialName("Points")
    Points("Points"),
    @SerialName("Challenge")
    Challenge("Challenge");

    override fun toString(): String = value

    companion object {
        /** Case-insensitive lookup; null or an unmatched value gives null. */
        fun decode(value: Any?): RewardCreationSource? {
            if (value == null) return null
            val v = value.toString().lowercase()
            // Matches an entry itself or its text ignoring case, so "challenge" gives Challenge
            // and "badge" gives null.
            return entries.find { value == it || it.toString().lowercase() == v }
        }

        fun encode(value: Any?): String? = if (value is RewardCreationSource) value.toString() else null
    }
}
