package com.caltano.platform.ui.loyalty.rewards.points.details

import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import kotlinx.serialization.Serializable

/**
 * Sealed, so a when over this state is exhaustive, and adding a subtype forces every such when to
 * handle it.
 */
sealed class RewardPointsHistoryDetailsContentViewState {
    sealed class ContentView : RewardPointsHistoryDetailsContentViewState() {
        /**
         * Fields every content variant must supply, so the shared layout can render without
         * knowing the subtype.
         */
        abstract val id: String
        abstract val icon: SemanticIcon
        abstract val balanceChangeTextViewState: SwiftlyTextViewState
        abstract val titleTextViewState: SwiftlyTextViewState
        abstract val earnedDateTextViewState: SwiftlyTextViewState
        abstract val expiringTextViewState: SwiftlyTextViewState
        abstract val expiringDateTextViewState: SwiftlyTextViewState
        abstract val balanceViewState: SwiftlySectionViewState
        abstract val reasonHeadlineViewState: SwiftlyHeadlineViewState

        /**
         * Serializable requires every property type, including SemanticIcon and the view states,
         * to be serializable as well. The id defaults to empty and the icon defaults to
         * PointHistBalance, so callers may omit both.
         */
        @Serializable
        data class BalanceAdjustment(
            override val id: String = "",
            override val icon: SemanticIcon = SemanticIcon.PointHistBalance,
            override val balanceChangeTextViewState: SwiftlyTextViewState,
            override val titleTextViewState: SwiftlyTextViewState,
            override val earnedDateTextViewState: SwiftlyTextViewState,
            override val expiringTextViewState: SwiftlyTextViewState,
            override val expiringDateTextViewState: SwiftlyTextViewState,
            override val balanceViewState: SwiftlySectionViewState,
            override val reasonHeadlineViewState: SwiftlyHeadlineViewState,
            val reasonSectionViewState: SwiftlySectionViewState,
        ) : ContentView()
    }
}
