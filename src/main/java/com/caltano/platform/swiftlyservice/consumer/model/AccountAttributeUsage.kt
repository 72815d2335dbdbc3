/*
 * Lists three attribute usages, each serialized and printed as its upper-case name, with companion
 * helpers that convert loosely typed values to and from the enum.
 */
package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AccountAttributeUsage(val value: String) {
    @SerialName(value = "OPTIONAL")
    OPTIONAL("OPTIONAL"),

    @SerialName(value = "REQUIRED")
    REQUIRED("REQUIRED"),

    @SerialName(value = "EXCLUDED")
    EXCLUDED("EXCLUDED");

    override fun toString(): String = value

    companion object {
        fun decode(value: Any?): AccountAttributeUsage? = value?.let { v ->
            val raw = v.toString().lowercase()
            // Returns the first entry equal to the value or whose name matches its text ignoring
            // case, so "required" yields REQUIRED; unmatched text yields null.
            entries.firstOrNull { item ->
                v == item || item.toString().lowercase() == raw
            }
        }

        /**
         * Returns null for any value that is not an AccountAttributeUsage, rather than converting
         * strings.
         */
        fun encode(value: Any?): String? = (value as? AccountAttributeUsage)?.toString()
    }
}
