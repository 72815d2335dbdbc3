/*
 * Holds one redeemed bonus offer as the server sends it, with brand and title required and dates
 * parsed as ISO 8601 instants.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * A payload without status decodes as Redeemed. pointsValue is a String here, unlike the Int
 * valueInPoints of the active display.
 */
@Serializable
data class BonusOfferRedeemedDisplay(
    val bonusOfferId: String,
    val brand: String,
    val title: String,
    val status: BonusOfferRedeemedStatus = BonusOfferRedeemedStatus.Redeemed,
    val shortDescription: String? = null,
    val longDescription: String? = null,
    val imageThumbnailUrl: String? = null,
    val imageDetailsUrl: String? = null,
    val pointsValue: String? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val startDate: Instant? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val endDate: Instant? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val expirationDate: Instant? = null,
)
