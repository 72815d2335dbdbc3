/*
 * Models the two item states and converts them to and from text: serialization uses the SerialName
 * strings, while encode and decode give loose, null-returning conversion.
 */
package com.caltano.platform.swiftlyservice.shoppinglist.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ItemStatus(val value: String) {

    @SerialName(value = "ACTIVE")
    ACTIVE("ACTIVE"),
    @SerialName(value = "COMPLETED")
    COMPLETED("COMPLETED");

    override fun toString(): String {
        return value.toString()
    }

    companion object {
        /**
         * Returns the status value through toString; any non-ItemStatus input, including null,
         * gives null.
         */
        fun encode(data: Any?): String? = if (data is ItemStatus) "$data" else null

        // Matches either the same instance or a case-insensitive string form.
        fun decode(data: Any?): ItemStatus? = data?.let {
            val normalizedData = "$it".lowercase()
            // For example, "completed" matches COMPLETED; a string matching neither status gives
            // null.
            values().firstOrNull { status ->
                it == status || normalizedData == "$status".lowercase()
            }
        }
    }
}
