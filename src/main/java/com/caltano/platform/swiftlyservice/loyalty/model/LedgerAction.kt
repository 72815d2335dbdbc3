package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

/**
 * @property value The 'rawValue' of this enum entry
 */
@Serializable
public enum class LedgerAction(public val value: String) {

    Adjudicated("Adjudicated"),

    Cashout("Cashout"),

    CashoutFail("CashoutFail"),

    CashoutCompletion("CashoutCompletion"),

    Admin("Admin");

    override fun toString(): String = value

    public companion object {
        /**
         * Returns the raw value of [data] if it is a [LedgerAction], null otherwise.
         */
        public fun encode(data: Any?): String? = if (data is LedgerAction) "$data" else null

        /**
         * Returns the [LedgerAction] matching [data] by identity or case-insensitive raw value, null otherwise.
         */
        public fun decode(data: Any?): LedgerAction? = data?.let {
            val normalizedData = "$it".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
