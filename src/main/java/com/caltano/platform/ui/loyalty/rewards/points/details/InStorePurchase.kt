package com.caltano.platform.ui.loyalty.rewards.points.details

import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import kotlinx.serialization.Serializable

/**
 * In-store purchase detail content. reasonSectionViewState is declared here rather than inherited
 * from ContentView. When omitted, id defaults to an empty string and icon to PointHistPurchase,
 * including when deserializing.
 */
@Serializable
data class InStorePurchase(
    override val id: String = "",
    override val icon: SemanticIcon = SemanticIcon.PointHistPurchase,
    override val balanceChangeTextViewState: SwiftlyTextViewState,
    override val titleTextViewState: SwiftlyTextViewState,
    override val earnedDateTextViewState: SwiftlyTextViewState,
    override val expiringTextViewState: SwiftlyTextViewState,
    override val expiringDateTextViewState: SwiftlyTextViewState,
    override val balanceViewState: SwiftlySectionViewState,
    override val reasonHeadlineViewState: SwiftlyHeadlineViewState,
    val reasonSectionViewState: SwiftlySectionViewState,
) : RewardPointsHistoryDetailsContentViewState.ContentView()
