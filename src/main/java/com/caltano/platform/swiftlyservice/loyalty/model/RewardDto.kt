package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Represents a loyalty reward.
 */
@Serializable
public data class RewardDto(
  public val rewardId: String,
  public val expirationDate: Instant,
  public val source: RewardCreationSource,
  public val title: String? = null,
  public val value: String? = null,
  public val description: String? = null,
  public val brand: String? = null,
  public val termsAndConditions: String? = null,
  public val imageThumbnailUrl: String? = null,
  public val imageDetailsUrl: String? = null,
  public val state: RewardState? = null,
  public val pointCost: Int? = null,
  public val pointMissing: Int? = null,
  public val issuedExpirationDate: Instant? = null,
  public val exclusionStatus: ExclusionStatus? = ExclusionStatus.Unknown,
  public val issuedId: String? = null,
)
