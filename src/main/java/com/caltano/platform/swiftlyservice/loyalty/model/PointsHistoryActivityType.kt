/*
 * Lists the kinds of activity a points-history entry can record, each serialized as a string equal
 * to its name, with a lenient decode and a strict encode helper.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import java.util.Locale
import kotlinx.serialization.Serializable

@Serializable
@Suppress("EnumEntryName")
enum class PointsHistoryActivityType(val value: String) {
    InStorePurchase("InStorePurchase"),
    ChallengeCompleted("ChallengeCompleted"),
    SupportAdjustment("SupportAdjustment"),
    RewardPurchased("RewardPurchased"),
    PointsExpired("PointsExpired"),
    PointsCashout("PointsCashout"),
    ReceiptScanned("ReceiptScanned");

    override fun toString(): String = value

    companion object {
        fun decode(value: Any?): PointsHistoryActivityType? =
            value?.let { v ->
                val normalized = v.toString().lowercase(Locale.ROOT)
                // Locale.ROOT keeps lowercasing independent of the default locale;
                // "instorepurchase" and "INSTOREPURCHASE" both give InStorePurchase, and unknown
                // text gives null.
                PointsHistoryActivityType.values().find { it == v || it.toString().lowercase(Locale.ROOT) == normalized }
            }
        /**
         * Returns null for anything but an entry, even a matching string.
         */
        fun encode(value: Any?): String? = value?.let { if (it is PointsHistoryActivityType) it.value else null }
    }
}
