/*
 * Converts service reward DTOs into domain Reward models and the service enums into their domain
 * counterparts. Missing text fields become empty strings and missing point values become 0. The
 * expiry date is converted to a local date and formatted with the rewards expiry format from app
 * configuration. The nullable enum mappings fall back to UNKNOWN. Each conversion registers a
 * fresh internal id with the RewardIdsMapper, so mapping the same DTO twice yields two different
 * internal ids that both resolve to the same reward and issued id.
 */
package com.caltano.platform.data.loyalty.rewards

import com.caltano.platform.domain.loyalty.models.OfferStoreAvailability
import com.caltano.platform.domain.loyalty.models.rewards.Reward
import com.caltano.platform.domain.loyalty.models.rewards.RewardCreationSource as DomainRewardCreationSource
import com.caltano.platform.domain.loyalty.models.rewards.RewardState as DomainRewardState
import com.caltano.platform.domain.loyalty.rewards.RewardIdsMapper
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.swiftlyservice.loyalty.model.ExclusionStatus
import com.caltano.platform.swiftlyservice.loyalty.model.RewardCreationSource
import com.caltano.platform.swiftlyservice.loyalty.model.RewardDto
import com.caltano.platform.swiftlyservice.loyalty.model.RewardState
import com.caltano.platform.util.date.MultiplatformDateTimeFormatter
import com.caltano.platform.util.date.toLocalDate

internal fun RewardDto.toDomain(
  rewardIdsMapper: RewardIdsMapper,
  multiplatformDateTimeFormatter: MultiplatformDateTimeFormatter,
  configurationProvider: AppConfigurationProvider
): Reward {
  return Reward(
    internalId = rewardIdsMapper.generateAndSaveInternalId(rewardId, issuedId),
    description = description.orEmpty(),
    imageThumbnailUrl = imageThumbnailUrl.orEmpty(),
    imageDetailsUrl = imageDetailsUrl.orEmpty(),
    endDate = parseToExpiryDateFormat(
      expirationDate = expirationDate.toLocalDate(),
      dateTimeFormatter = multiplatformDateTimeFormatter,
      providedFormat = configurationProvider.loyaltyConfiguration.rewardsConfiguration.rewardsExpiryDateFormat
    ),
    pointCost = pointCost ?: 0,
    pointsMissing = pointMissing ?: 0,
    displayName = title.orEmpty(),
    value = value.orEmpty(),
    brand = brand.orEmpty(),
    termsAndConditions = termsAndConditions.orEmpty(),
    source = source.toDomain(),
    state = state.toDomain(),
    storeAvailability = exclusionStatus.toDomain()
  )
}

/**
 * A null status, or any value other than the two listed, maps to UNKNOWN rather than failing.
 */
internal fun ExclusionStatus?.toDomain(): OfferStoreAvailability =
  when(this) {
    ExclusionStatus.AVAILABLE -> OfferStoreAvailability.AVAILABLE
    ExclusionStatus.UNAVAILABLE -> OfferStoreAvailability.UNAVAILABLE
    else -> OfferStoreAvailability.UNKNOWN
  }

/**
 * This mapping has no else branch, so it must name every RewardCreationSource value, and its
 * receiver cannot be null.
 */
private fun RewardCreationSource.toDomain() = when (this) {
  RewardCreationSource.Challenge -> DomainRewardCreationSource.CHALLENGE
  RewardCreationSource.Points -> DomainRewardCreationSource.POINTS
}

/**
 * The service and domain names differ here: for example, Actionable maps to AVAILABLE and Issued
 * to ACTIVE. A null state maps to UNKNOWN.
 */
private fun RewardState?.toDomain(): DomainRewardState =
  when (this) {
    RewardState.Actionable -> DomainRewardState.AVAILABLE
    RewardState.Issued -> DomainRewardState.ACTIVE
    RewardState.Redeemed -> DomainRewardState.USED
    RewardState.Expired -> DomainRewardState.EXPIRED
    RewardState.InsufficientPoints -> DomainRewardState.INSUFFICIENT_POINTS
    else -> DomainRewardState.UNKNOWN
  }
