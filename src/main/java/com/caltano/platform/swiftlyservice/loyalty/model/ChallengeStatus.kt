/*
 * Enumerates the lifecycle states of a challenge and converts them between wire strings and
 * constants.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Values: Activated,NotActivated,Completed,Expired,Disabled
 */
@Serializable
enum class ChallengeStatus(val value: String) {
    @SerialName("Activated")
    Activated("Activated"),
    @SerialName("NotActivated")
    NotActivated("NotActivated"),
    @SerialName("Completed")
    Completed("Completed"),
    @SerialName("Expired")
    Expired("Expired"),
    @SerialName("Disabled")
    Disabled("Disabled");

    /**
     * toString yields the wire value, such as NotActivated, so the value string is what decode
     * matches and encode returns.
     */
    override fun toString(): String = value

    companion object {
        /** Case-insensitive lookup; null or an unmatched value gives null. */
        fun decode(value: Any?): ChallengeStatus? {
            if (value == null) return null
            val v = value.toString().lowercase()
            // Lowercased text is compared, so notactivated gives NotActivated, while Not_Activated
            // gives null.
            return entries.find { value == it || it.toString().lowercase() == v }
        }

        fun encode(value: Any?): String? = if (value is ChallengeStatus) value.toString() else null
    }
}
