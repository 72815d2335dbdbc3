/*
 * Describes an active bonus offer as decoded from JSON with kotlinx.serialization, including its
 * clipped status, decorator, points value and optional dates.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Only bonusOfferId, title, shortDescription and status are required. A missing decorator becomes
 * BonusOfferDecorator.None, other absent fields become null, and the three dates are read as ISO
 * 8601 instants.
 */
@Serializable
data class BonusOfferActiveDisplay(
    val bonusOfferId: String,
    val title: String,
    val shortDescription: String,
    val status: BonusOfferClippedStatus,
    val decorator: BonusOfferDecorator = BonusOfferDecorator.None,
    val brand: String? = null,
    val longDescription: String? = null,
    val termsAndConditions: String? = null,
    val imageThumbnailUrl: String? = null,
    val imageDetailsUrl: String? = null,
    val valueInPoints: Int? = null,
    val displayPointsValue: String? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val startDate: Instant? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val endDate: Instant? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val expirationDate: Instant? = null,
    val maximumRedemptions: Int? = null,
)
