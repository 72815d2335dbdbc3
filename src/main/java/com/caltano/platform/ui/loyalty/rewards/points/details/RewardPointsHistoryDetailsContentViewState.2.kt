package com.caltano.platform.ui.loyalty.rewards.points.details

import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import kotlinx.serialization.Serializable

class RewardPointsHistoryDetailsContentViewState {

    /**
     * Sealed, so a `when` over ContentView must cover every subtype.
     */
    sealed class ContentView {
        abstract val id: String
        abstract val icon: SemanticIcon
        abstract val balanceChangeTextViewState: SwiftlyTextViewState
        abstract val titleTextViewState: SwiftlyTextViewState
        /**
         * The only optional field here; views must handle a missing earned date.
         */
        abstract val earnedDateTextViewState: SwiftlyTextViewState?
        abstract val expiringTextViewState: SwiftlyTextViewState
        abstract val expiringDateTextViewState: SwiftlyTextViewState
        abstract val balanceViewState: SwiftlySectionViewState
        abstract val reasonHeadlineViewState: SwiftlyHeadlineViewState

        /**
         * id and icon have defaults, so decoded input may omit them; callers that rely on id must
         * set it, since the default is empty.
         */
        @Serializable
        data class ExpiredPoints(
            override val id: String = "",
            override val icon: SemanticIcon = SemanticIcon.PointHistExpired,
            override val balanceChangeTextViewState: SwiftlyTextViewState,
            override val titleTextViewState: SwiftlyTextViewState,
            override val earnedDateTextViewState: SwiftlyTextViewState?,
            override val expiringTextViewState: SwiftlyTextViewState,
            override val expiringDateTextViewState: SwiftlyTextViewState,
            override val balanceViewState: SwiftlySectionViewState,
            override val reasonHeadlineViewState: SwiftlyHeadlineViewState,
            val reasonSectionViewState: SwiftlySectionViewState
        ) : ContentView() {

            /**
             * Overriding disables the generated toString, so any new property must be added here
             * by hand; the output keeps the generated data-class format.
             */
            override fun toString(): String {
                return "ExpiredPoints(" +
                        "id=$id, " +
                        "icon=$icon, " +
                        "balanceChangeTextViewState=$balanceChangeTextViewState, " +
                        "titleTextViewState=$titleTextViewState, " +
                        "earnedDateTextViewState=$earnedDateTextViewState, " +
                        "expiringTextViewState=$expiringTextViewState, " +
                        "expiringDateTextViewState=$expiringDateTextViewState, " +
                        "balanceViewState=$balanceViewState, " +
                        "reasonHeadlineViewState=$reasonHeadlineViewState, " +
                        "reasonSectionViewState=$reasonSectionViewState" +
                        ")"
            }
        }
    }
}
