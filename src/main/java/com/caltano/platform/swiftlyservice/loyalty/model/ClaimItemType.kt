/*
 * Says whether a claim concerns a rebate or a bonus offer, and converts between the wire strings
 * and the constants.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Values: REBATE,BONUS_OFFER
 */
@Serializable
enum class ClaimItemType(val value: String) {
    @SerialName("REBATE")
    REBATE("REBATE"),
    @SerialName("BONUS_OFFER")
    BONUS_OFFER("BONUS_OFFER");

    override fun toString(): String = value

    companion object {
        /** Case-insensitive lookup; null or an unmatched value gives null. */
        fun decode(value: Any?): ClaimItemType? {
            if (value == null) return null
            val v = value.toString().lowercase()
            // Matching is on lowercase text, so bonus_offer gives BONUS_OFFER, but bonus-offer
            // gives null.
            return entries.find { value == it || it.toString().lowercase() == v }
        }

        /**
         * Passing a String returns null; only a ClaimItemType is encoded.
         */
        fun encode(value: Any?): String? = if (value is ClaimItemType) value.toString() else null
    }
}
