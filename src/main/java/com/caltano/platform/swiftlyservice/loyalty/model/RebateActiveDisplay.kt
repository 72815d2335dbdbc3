/*
 * Full display data for one active rebate. Id, title, category, short description and clipped
 * status are required; brand, texts, images, value in cents and as text, three dates and
 * redemption counts are optional.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * decorator defaults to None when absent. The three Instant fields are read and written as
 * ISO-8601 strings.
 */
@Serializable
data class RebateActiveDisplay(
    val rebateId: String,
    val title: String,
    val category: String,
    val shortDescription: String,
    val status: RebateClippedStatus,
    val decorator: RebateDecorator = RebateDecorator.None,
    val brand: String? = null,
    val longDescription: String? = null,
    val termsAndConditions: String? = null,
    val imageThumbnailUrl: String? = null,
    val imageDetailsUrl: String? = null,
    val valueInCents: Int? = null,
    val valueDisplay: String? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val startDate: Instant? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val endDate: Instant? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val expirationDate: Instant? = null,
    val maximumRedemptions: Int? = null,
    val redemptionsRemaining: Int? = null,
)
