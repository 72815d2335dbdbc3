/*
 * Tracks the clipped status of a rebate as one of three constants; decode and encode map between
 * them and their mixed-case strings.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

/**
 * Values: Available,Clipped,FullyRedeemed
 */
@Serializable
enum class RebateClippedStatus(
    val value: String
)
{
    Available("Available"),
    Clipped("Clipped"),
    FullyRedeemed("FullyRedeemed");

    override fun toString(): String {
        return value
    }

    companion object {
        fun decode(value: Any?): RebateClippedStatus? {
            if (value != null) {
                val v = value.toString().lowercase()
                for (e in entries) {
                    if (value == e) {
                        return e
                    }
                    // Both sides are lowercased, so "fullyredeemed" and "FULLYREDEEMED" both
                    // decode to FullyRedeemed, while "Fully Redeemed" finds no match and falls
                    // through to null.
                    if (e.toString().lowercase() == v) {
                        return e
                    }
                }
            }
            return null
        }

        fun encode(value: Any?): String? {
            return if (value is RebateClippedStatus) {
                value.toString()
            } else {
                null
            }
        }
    }
}
