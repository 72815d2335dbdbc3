/*
 * Product sort options with a single entry, RELEVANCE, used as serial name, value and toString.
 */
package com.caltano.platform.swiftlyservice.productcatalog.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Values: RELEVANCE
 */
@Serializable
enum class SortProductOptions(val value: String) {
    @SerialName("RELEVANCE")
    RELEVANCE("RELEVANCE");

    override fun toString(): String = value

    companion object {
        /** Case-insensitive lookup; null or an unmatched value gives null. */
        fun decode(value: Any?): SortProductOptions? {
            if (value == null) return null
            val v = value.toString().lowercase()
            // With one entry, "relevance" in any case gives RELEVANCE, and anything else gives
            // null.
            return entries.find { value == it || it.toString().lowercase() == v }
        }

        fun encode(value: Any?): String? = if (value is SortProductOptions) value.toString() else null
    }
}
