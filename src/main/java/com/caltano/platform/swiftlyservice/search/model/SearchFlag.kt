/*
 * Defines three search flags, each with a serial name equal to its string value, which toString
 * returns; decode maps loose input to a flag through that value, and encode maps a flag back to
 * it.
 */
package com.caltano.platform.swiftlyservice.search.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SearchFlag(val value: String) {
    @SerialName(value = "enable-nextgen")
    enableMinusNextgen("enable-nextgen"),
    @SerialName(value = "disable-managed")
    disableMinusManaged("disable-managed"),
    @SerialName(value = "enable-debug")
    enableMinusDebug("enable-debug");
    override fun toString(): String {
        return value
    }
    companion object {
        // Matches either the enum constant itself or its string value, case-insensitively
        fun decode(serializedValue: Any?): SearchFlag? {
            if (serializedValue == null)
                return null
            
            // Lowercasing both sides lets "ENABLE-DEBUG" match enableMinusDebug, whose toString
            // gives "enable-debug".
            val serializedValueStr = serializedValue.toString().lowercase()
            values().forEach {
                if (serializedValue == it)
                    return it
                if (it.toString().lowercase() == serializedValueStr)
                    return it
            }
            // Unrecognised input gives null rather than an exception.
            return null
        }
        
        fun encode(value: Any?): String? {
            // Anything that is not a SearchFlag, null included, encodes to null.
            return (value as? SearchFlag)?.toString()
        }
    }
}
