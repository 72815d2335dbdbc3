/*
 * Lists the fourteen reasons a redemption can be rejected, from OFFER_NOT_CLIPPED to OTHER. Each
 * entry's serial name, value and toString share one uppercase string, so the JSON text, toString
 * output and decode input all line up.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Values: OFFER_NOT_CLIPPED,HOUSEHOLD_LIMIT_REACHED,FRAUDULENT,BASKET_NOT_MET,DUPLICATE_ADJUDICATION,CAMPAIGN_NO_LONGER_ACTIVE,DUPLICATE_RECEIPT_SUBMISSION,INVALID_RECEIPT,INVALID_STATE_FOR_REBATE,MINIMUM_SPEND_NOT_MET,RECEIPT_IMAGE_UNCLEAR,WRONG_PRODUCTS_PURCHASED,WRONG_QUANTITY_PURCHASED,OTHER
 */
@Serializable
enum class RedemptionRejectionReason(val value: String) {
    @SerialName("OFFER_NOT_CLIPPED")
    OFFER_NOT_CLIPPED("OFFER_NOT_CLIPPED"),
    @SerialName("HOUSEHOLD_LIMIT_REACHED")
    HOUSEHOLD_LIMIT_REACHED("HOUSEHOLD_LIMIT_REACHED"),
    @SerialName("FRAUDULENT")
    FRAUDULENT("FRAUDULENT"),
    @SerialName("BASKET_NOT_MET")
    BASKET_NOT_MET("BASKET_NOT_MET"),
    @SerialName("DUPLICATE_ADJUDICATION")
    DUPLICATE_ADJUDICATION("DUPLICATE_ADJUDICATION"),
    @SerialName("CAMPAIGN_NO_LONGER_ACTIVE")
    CAMPAIGN_NO_LONGER_ACTIVE("CAMPAIGN_NO_LONGER_ACTIVE"),
    @SerialName("DUPLICATE_RECEIPT_SUBMISSION")
    DUPLICATE_RECEIPT_SUBMISSION("DUPLICATE_RECEIPT_SUBMISSION"),
    @SerialName("INVALID_RECEIPT")
    INVALID_RECEIPT("INVALID_RECEIPT"),
    @SerialName("INVALID_STATE_FOR_REBATE")
    INVALID_STATE_FOR_REBATE("INVALID_STATE_FOR_REBATE"),
    @SerialName("MINIMUM_SPEND_NOT_MET")
    MINIMUM_SPEND_NOT_MET("MINIMUM_SPEND_NOT_MET"),
    @SerialName("RECEIPT_IMAGE_UNCLEAR")
    RECEIPT_IMAGE_UNCLEAR("RECEIPT_IMAGE_UNCLEAR"),
    @SerialName("WRONG_PRODUCTS_PURCHASED")
    WRONG_PRODUCTS_PURCHASED("WRONG_PRODUCTS_PURCHASED"),
    @SerialName("WRONG_QUANTITY_PURCHASED")
    WRONG_QUANTITY_PURCHASED("WRONG_QUANTITY_PURCHASED"),
    /**
     * OTHER is an ordinary entry: text that matches no entry decodes to null, not to OTHER.
     */
    @SerialName("OTHER")
    OTHER("OTHER");

    override fun toString(): String = value

    companion object {
        /** Case-insensitive lookup; null or an unmatched value gives null. */
        fun decode(value: Any?): RedemptionRejectionReason? {
            if (value == null) return null
            val v = value.toString().lowercase()
            // Scans entries in declaration order. "basket_not_met" lowercases to match
            // BASKET_NOT_MET, while the same words with spaces in place of underscores match
            // nothing.
            return entries.find { value == it || it.toString().lowercase() == v }
        }

        /**
         * Returns the entry's string for an entry, and null for anything else, including a
         * matching string.
         */
        fun encode(value: Any?): String? = if (value is RedemptionRejectionReason) value.toString() else null
    }
}
