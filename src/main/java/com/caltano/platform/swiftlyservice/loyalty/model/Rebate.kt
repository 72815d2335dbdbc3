/*
 * Holds one rebate record for kotlinx.serialization, pairing required display and eligibility
 * fields with many optional ones. The Instant timestamps are read and written as ISO-8601 strings
 * through InstantIso8601Serializer. Every nullable property defaults to null, so decoded input may
 * leave it out.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * The eleven parameters before id have no default, so decoding fails with a missing-field error if
 * any is absent. The id, createdAt and updatedAt fields are nullable too, so a Rebate can exist
 * without them.
 */
@Serializable
data class Rebate(
    val state: RebateState,
    val tenant: String,
    val title: String,
    val category: String,
    val shortDescription: String,
    val eligibleStates: List<UsStates>,
    val qualifyingUpcs: List<String>,
    @Serializable(with = InstantIso8601Serializer::class)
    val displayStartDate: Instant,
    @Serializable(with = InstantIso8601Serializer::class)
    val displayEndDate: Instant,
    @Serializable(with = InstantIso8601Serializer::class)
    val expirationDate: Instant,
    val updatedBy: String,
    val id: String? = null,
    val brand: String? = null,
    val storeId: String? = null,
    val advertiser: String? = null,
    val campaignName: String? = null,
    val salesforceBillingId: String? = null,
    val longDescription: String? = null,
    val termsAndConditions: String? = null,
    val requirementQuantity: Int? = null,
    val requirementSpendInCents: Int? = null,
    val requirementsBasket: RebateRequirementsBasket? = null,
    val valueInCents: Int? = null,
    val featured: Boolean? = null,
    val budgetInCents: Int? = null,
    val maximumClips: Int? = null,
    val maximumRedemptions: Int? = null,
    val maximumRedemptionsPerClip: Int? = null,
    val imageThumbnailUrl: String? = null,
    val imageDetailsUrl: String? = null,
    val currentClips: Int? = null,
    val currentRedemptions: Int? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val createdAt: Instant? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val updatedAt: Instant? = null,
)
