/*
 * Holds the two ledger actions, Credit and Debit. Serial name, value and toString are equal, so
 * JSON text and decode/encode round-trip.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Values: Credit,Debit
 */
@Serializable
enum class LedgerRecordAction(val value: String) {
    @SerialName("Credit")
    Credit("Credit"),
    @SerialName("Debit")
    Debit("Debit");

    override fun toString(): String = value

    companion object {
        /** Case-insensitive lookup; null or an unmatched value gives null. */
        fun decode(value: Any?): LedgerRecordAction? {
            if (value == null) return null
            val v = value.toString().lowercase()
            return entries.find { value == it || it.toString().lowercase() == v }
        }

        /**
         * Only an entry encodes: passing the string "Credit" gives null, not "Credit".
         */
        fun encode(value: Any?): String? = if (value is LedgerRecordAction) value.toString() else null
    }
}
