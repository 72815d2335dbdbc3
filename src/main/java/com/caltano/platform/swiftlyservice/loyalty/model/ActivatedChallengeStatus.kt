/*
 * Maps the three challenge states to and from one wire string per constant, which serves as serial
 * name, constructor value and toString output alike; the companion's decode and encode round-trip
 * through that string.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 
 *
 * Values: Activated,Complete,Incomplete
 */
@Serializable
public enum class ActivatedChallengeStatus(public val `value`: String) {
    @SerialName(value = "Activated")
    Activated("Activated"),

    @SerialName(value = "Complete")
    Complete("Complete"),

    @SerialName(value = "Incomplete")
    Incomplete("Incomplete");

    override fun toString(): String = value

    public companion object {
        public fun decode(value: Any?): ActivatedChallengeStatus? = value?.let {
            val normalized = value.toString().lowercase(Locale.ROOT)
            // Comparison ignores case, so "INCOMPLETE" yields Incomplete; unmatched input returns
            // null.
            ActivatedChallengeStatus.values().firstNotNullOfOrNull { if (value === it || it.toString().lowercase(Locale.ROOT) == normalized) it else null }
        }

        public fun encode(value: Any?): String? = (value as? ActivatedChallengeStatus)?.toString()
    }
}
