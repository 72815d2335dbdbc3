/*
 * Fourteen enum constants name the reasons a cashback transaction can be rejected, from offer and
 * spending limits to receipt and purchase mistakes.
 */
package com.caltano.platform.feature.core.cashback.models

/** Why a cashback transaction was rejected. */
enum class TransactionRejectionReason {
    OFFER_NOT_CLIPPED,
    HOUSEHOLD_LIMIT_REACHED,
    FRAUDULENT,
    BASKET_NOT_MET,
    /**
     * This is a separate constant from DUPLICATE_RECEIPT_SUBMISSION, so the two duplicate cases
     * can be told apart.
     */
    DUPLICATE_ADJUDICATION,
    CAMPAIGN_NO_LONGER_ACTIVE,
    DUPLICATE_RECEIPT_SUBMISSION,
    INVALID_RECEIPT,
    INVALID_STATE_FOR_REBATE,
    MINIMUM_SPEND_NOT_MET,
    RECEIPT_IMAGE_UNCLEAR,
    WRONG_PRODUCTS_PURCHASED,
    WRONG_QUANTITY_PURCHASED,
    OTHER,
}
