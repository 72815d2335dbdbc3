/*
 * Lists rebate activity kinds, each holding a wire string equal to its constant name; toString
 * returns that string, which decode matches and encode emits.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

/**
 * Values: RECEIPT_SCAN,TLOG,MANUAL_ADJUSTMENT,GOODWILL,OTHER
 */
@Serializable
enum class RebateActivityType(
    val value: String
)
{
    RECEIPT_SCAN("RECEIPT_SCAN"),
    TLOG("TLOG"),
    MANUAL_ADJUSTMENT("MANUAL_ADJUSTMENT"),
    GOODWILL("GOODWILL"),
    OTHER("OTHER");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Returns a constant passed in as is; otherwise it lowercases the argument's text and
         * compares it to each constant's, so "tlog" gives TLOG, while null, padded or unknown text
         * gives null.
         */
        fun decode(value: Any?): RebateActivityType? {
            if (value != null) {
                val v = value.toString().lowercase()
                for (e in entries) {
                    if (value == e) {
                        return e
                    }
                    if (e.toString().lowercase() == v) {
                        return e
                    }
                }
            }
            return null
        }

        fun encode(value: Any?): String? {
            return if (value is RebateActivityType) {
                value.toString()
            } else {
                null
            }
        }
    }
}
