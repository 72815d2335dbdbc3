package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

/**
 * @property value The 'rawValue' of this enum entry
 */
@Serializable
public enum class LedgerEventType(public val value: String) {

    STORE_PURCHASE("STORE_PURCHASE"),

    REWARD_ACTIVATION("REWARD_ACTIVATION"),

    ADMIN_ADJUSTMENT("ADMIN_ADJUSTMENT"),

    CHALLENGE_COMPLETED("CHALLENGE_COMPLETED");

    override fun toString(): String = value

    public companion object {
        /**
         * Returns the raw value of [data] if it is a [LedgerEventType], null otherwise.
         */
        public fun encode(data: Any?): String? = if (data is LedgerEventType) "$data" else null

        /**
         * Returns the [LedgerEventType] matching [data] by identity or case-insensitive raw value, null otherwise.
         */
        public fun decode(data: Any?): LedgerEventType? = data?.let {
            val normalizedData = "$it".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
