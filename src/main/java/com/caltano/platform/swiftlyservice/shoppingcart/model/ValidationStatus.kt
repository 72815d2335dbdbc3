package com.caltano.platform.swiftlyservice.shoppingcart.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ValidationStatus(val value: String) {

    /**
     * Each serial name must equal the entry's value, which encode and decode rely on.
     */
    @SerialName(value = "verified")
    verified("verified"),

    @SerialName(value = "partially_verified")
    partially_verified("partially_verified"),

    @SerialName(value = "unverified")
    unverified("unverified"),

    @SerialName(value = "invalid")
    invalid("invalid");

    /**
     * encode uses this, so it must return the wire value.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String].
         * @param data The data to be converted to a [String].
         * @return A [String] representing the provided [data] or `null` if [data] is not a [ValidationStatus].
         */
        fun encode(data: Any?): String? =
            when {
                // A plain string such as "verified" is not an instance, so it yields null.
                data is ValidationStatus -> data.toString()
                else -> null
            }

        /**
         * Normalizes the provided [data] to a [ValidationStatus].
         * @param data The data to be normalized to a [ValidationStatus].
         * @return A [ValidationStatus] or `null` if [data] is `null` or matches no entry.
         */
        fun decode(data: Any?): ValidationStatus? =
            when {
                // Matching ignores case, so "VERIFIED" decodes to verified; unmatched text yields
                // null rather than throwing.
                data == null -> null
                else -> data.toString().lowercase().let { value ->
                    values().firstOrNull { it == data || it.toString().lowercase() == value }
                }
            }
    }
}
