package com.caltano.platform.ui.loyalty.rewards.points.details

import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyHRewardCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState

import kotlinx.serialization.Serializable

/**
 * Only id and icon have defaults, so every other property must be present when decoding, the
 * nullable reward card included; a missing id becomes an empty string.
 */
@Serializable
public data class RewardPurchase(
    override val id: String = "",
    override val icon: SemanticIcon = SemanticIcon.PointHistReward,
    override val balanceChangeTextViewState: SwiftlyTextViewState,
    override val titleTextViewState: SwiftlyTextViewState,
    override val earnedDateTextViewState: SwiftlyTextViewState,
    override val expiringTextViewState: SwiftlyTextViewState,
    override val expiringDateTextViewState: SwiftlyTextViewState,
    override val balanceViewState: SwiftlySectionViewState,
    override val reasonHeadlineViewState: SwiftlyHeadlineViewState,
    val reasonRewardCardViewState: SwiftlyHRewardCardViewState?,
    val reasonEmptyViewState: SwiftlySectionViewState
) : RewardPointsHistoryDetailsContentViewState.ContentView()
