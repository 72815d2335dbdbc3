/*
 * Lists a bonus offer's clip states as JSON strings, with each constant's serial name and value
 * identical so kotlinx serialization and the companion helpers agree.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 
 *
 * Values: Available,Clipped,FullyRedeemed
 */
@Serializable
public enum class BonusOfferClippedStatus(public val `value`: String) {
    @SerialName(value = "Available")
    Available("Available"),

    @SerialName(value = "Clipped")
    Clipped("Clipped"),

    @SerialName(value = "FullyRedeemed")
    FullyRedeemed("FullyRedeemed");

    override fun toString(): String = value

    public companion object {
        public fun decode(value: Any?): BonusOfferClippedStatus? = value?.let {
            val normalized = value.toString().lowercase(Locale.ROOT)
            // For "fullyredeemed", FullyRedeemed lowercases to the same text and is returned; a
            // constant passed in also matches by identity.
            BonusOfferClippedStatus.values().firstNotNullOfOrNull { if (value === it || it.toString().lowercase(Locale.ROOT) == normalized) it else null }
        }

        /**
         * Any value that is not a BonusOfferClippedStatus, including a plain string, encodes to
         * null.
         */
        public fun encode(value: Any?): String? = (value as? BonusOfferClippedStatus)?.toString()
    }
}
