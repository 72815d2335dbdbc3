/*
 * Lists the redemption states of a bonus offer and converts them to and from their wire strings.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Values: Redeemed,PartiallyRedeemed
 */
@Serializable
enum class BonusOfferRedeemedStatus(val value: String) {
    @SerialName("Redeemed")
    Redeemed("Redeemed"),
    @SerialName("PartiallyRedeemed")
    PartiallyRedeemed("PartiallyRedeemed");

    /**
     * Returns the wire value, which is what decode compares against and encode emits.
     */
    override fun toString(): String = value

    companion object {
        /** Case-insensitive lookup; null or an unmatched value gives null. */
        fun decode(value: Any?): BonusOfferRedeemedStatus? {
            if (value == null) return null
            val v = value.toString().lowercase()
            // An enum instance matches itself; any other input matches by lowercase text, so both
            // partiallyredeemed and PARTIALLYREDEEMED give PartiallyRedeemed.
            return entries.find { value == it || it.toString().lowercase() == v }
        }

        fun encode(value: Any?): String? = if (value is BonusOfferRedeemedStatus) value.toString() else null
    }
}
