package com.caltano.platform.ui.loyalty.rewards.points.details

import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import kotlinx.serialization.Serializable

/**
 * Only id and icon have defaults, so decoded data may omit them and every other state must be
 * present. reasonSectionViewState is the only property here not overriding ContentView.
 */
@Serializable
public data class Generic(
    override val id: String = "",
    override val icon: SemanticIcon = SemanticIcon.PointHistGeneric,
    override val balanceChangeTextViewState: SwiftlyTextViewState,
    override val titleTextViewState: SwiftlyTextViewState,
    override val earnedDateTextViewState: SwiftlyTextViewState,
    override val expiringTextViewState: SwiftlyTextViewState,
    override val expiringDateTextViewState: SwiftlyTextViewState,
    override val balanceViewState: SwiftlySectionViewState,
    override val reasonHeadlineViewState: SwiftlyHeadlineViewState,
    val reasonSectionViewState: SwiftlySectionViewState,
) : RewardPointsHistoryDetailsContentViewState.ContentView()
