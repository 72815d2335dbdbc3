/*
 * Holds the status of a rebate award, with decode turning loose input into a constant and encode
 * turning a constant back into its string.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

/**
 * Values: PENDING,APPROVED,REJECTED,UNKNOWN
 */
@Serializable
enum class RebateAwardStatus(
    val value: String
)
{
    PENDING("PENDING"),
    APPROVED("APPROVED"),
    REJECTED("REJECTED"),
    UNKNOWN("UNKNOWN");

    override fun toString(): String {
        return value
    }

    companion object {
        fun decode(value: Any?): RebateAwardStatus? {
            if (value != null) {
                val v = value.toString().lowercase()
                for (e in entries) {
                    if (value == e) {
                        return e
                    }
                    // Matching ignores case, so "pending" decodes to PENDING.
                    if (e.toString().lowercase() == v) {
                        return e
                    }
                }
            }
            return null
        }

        /**
         * Anything that is not a RebateAwardStatus, including a plain "APPROVED" string or null,
         * yields null rather than being passed through.
         */
        fun encode(value: Any?): String? {
            return if (value is RebateAwardStatus) {
                value.toString()
            } else {
                null
            }
        }
    }
}
