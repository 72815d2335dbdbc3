/*
 * Serializable two-value result status whose serial name, stored value and toString text are the
 * same uppercase word.
 */
package com.caltano.platform.swiftlyservice.shoppinglist.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Values: SUCCESS,FAILED
 */

@Serializable
enum class ResultType(val value: kotlin.String) {
    @SerialName(value = "SUCCESS")
    SUCCESS("SUCCESS"),
    @SerialName(value = "FAILED")
    FAILED("FAILED");

    override fun toString(): kotlin.String = value

    companion object {
        // Matches by identity first, then by case-insensitive name
        fun decode(o: kotlin.Any?): ResultType? {
            // Null input returns null before matching; for example "failed" lowercases and matches
            // FAILED.
            val s = o?.toString()?.lowercase() ?: return null
            return values().firstOrNull { o == it || it.toString().lowercase() == s }
        }

        /**
         * Any value that is not a ResultType, even the string "SUCCESS", encodes to null.
         */
        fun encode(value: kotlin.Any?): kotlin.String? = if (value is ResultType) value.toString() else null
    }
}
