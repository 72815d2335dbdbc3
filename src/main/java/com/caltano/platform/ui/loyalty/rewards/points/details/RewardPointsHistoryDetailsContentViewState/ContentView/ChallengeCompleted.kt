package com.caltano.platform.ui.loyalty.rewards.points.details

import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeCardViewState
import kotlinx.serialization.Serializable

/**
 * Points-history detail for a completed challenge. The challenge card may be null, but
 * reasonEmptyViewState is always required. Only id and icon have defaults, so the other properties
 * must be present when decoding.
 */
@Serializable
data class ChallengeCompleted(
    override val id: String = "",
    override val icon: SemanticIcon = SemanticIcon.Trophy,
    override val balanceChangeTextViewState: SwiftlyTextViewState,
    override val titleTextViewState: SwiftlyTextViewState,
    override val earnedDateTextViewState: SwiftlyTextViewState,
    override val expiringTextViewState: SwiftlyTextViewState,
    override val expiringDateTextViewState: SwiftlyTextViewState,
    override val balanceViewState: SwiftlySectionViewState,
    override val reasonHeadlineViewState: SwiftlyHeadlineViewState,
    val reasonChallengeCardViewState: SwiftlyChallengeCardViewState?,
    val reasonEmptyViewState: SwiftlySectionViewState,
) : RewardPointsHistoryDetailsContentViewState.ContentView()
