/*
 * Enumerates ways to shop, each serialized under its own value string, which toString also
 * returns. Companion helpers turn loosely typed data into constants and back.
 */
package com.caltano.platform.swiftlyservice.stores.model

import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class WaysToShop(val value: String) {
    @SerialName("IN_STORE")
    IN_STORE("IN_STORE"),
    @SerialName("DELIVERY")
    DELIVERY("DELIVERY"),
    @SerialName("PICKUP_CURBSIDE")
    PICKUP_CURBSIDE("PICKUP_CURBSIDE"),
    @SerialName("PICKUP_IN_STORE")
    PICKUP_IN_STORE("PICKUP_IN_STORE"),
    @SerialName("MADE_TO_ORDER")
    MADE_TO_ORDER("MADE_TO_ORDER");

    override fun toString(): String = value

    companion object {
        /**
         * Only a WaysToShop instance encodes to its value string; any other input, null included,
         * gives null.
         */
        fun encode(data: Any?): String? = if (data is WaysToShop) "$data" else null

        // Matches either the constant itself or its value, ignoring case
        fun decode(data: Any?): WaysToShop? = data?.let {
            val normalizedData = "$it".lowercase(Locale.ROOT)
            // The first match wins, so "Pickup_Curbside" resolves to PICKUP_CURBSIDE; unmatched
            // input gives null.
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase(Locale.ROOT)
            }
        }
    }
}
