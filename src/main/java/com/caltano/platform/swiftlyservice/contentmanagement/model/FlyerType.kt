/*
 * Defines the two flyer kinds, each carrying the string that toString returns, with companion
 * helpers that convert arbitrary values to and from the enum.
 */
package com.caltano.platform.swiftlyservice.contentmanagement.model

import kotlinx.serialization.Serializable

@Serializable
public enum class FlyerType(public val value: String) {
    STATIC("STATIC"),
    INTERACTIVE("INTERACTIVE");

    override fun toString(): String {
        return value
    }

    public companion object {
        // Matches the instance itself or its value, ignoring case
        public fun decode(inputValue: kotlin.Any?): FlyerType? {
            return when (inputValue) {
                null -> null
                else -> {
                    // Lowercasing both sides makes "Static" or "static" resolve to STATIC;
                    // unmatched input yields null rather than throwing.
                    val stringValue = inputValue.toString().lowercase()
                    values().firstOrNull { candidate ->
                        when {
                            inputValue == candidate -> true

                            candidate.toString().lowercase() == stringValue -> true
                            else -> false
                        }
                    }
                }
            }
        }

        /**
         * Only FlyerType instances encode; any other input, even the matching string, gives null.
         */
        public fun encode(inputValue: kotlin.Any?): String? = when(inputValue) { is FlyerType -> inputValue.toString() else -> null }
    }
}
