package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

/**
 * The flags that can be set on a challenge.
 * @property value The string value representing the challenge flag.
 */
@Serializable
enum class ChallengeFlag(val value: String) {    
    /**
     * A flag that designates a Challenge to be featured.
     */
    Featured("Featured");

    override fun toString(): String = value

    companion object {
        
        /**
         * Accepts the entry itself or any casing of its wire value, so "featured" gives Featured.
         * Null or unrecognised input yields null.
         */
        fun decode(value: Any?): ChallengeFlag? = value?.let { value ->
            val lowerValue = value.toString().lowercase()
            entries.firstOrNull { it == value || it.toString().lowercase() == lowerValue }
        }
        fun encode(value: Any?): String? = when (value) {
            is ChallengeFlag -> value.toString()
            else -> null
        }
    }
}
