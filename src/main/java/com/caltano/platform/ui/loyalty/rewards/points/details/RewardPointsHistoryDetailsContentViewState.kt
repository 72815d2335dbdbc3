/*
 * Describes, as serializable data, every state of a points-history detail screen: a loading
 * placeholder (Skeleton), a failure (Error), and one ContentView variant per kind of point
 * transaction. Each ContentView variant fills the same header fields (change amount, title, dates,
 * balance section, reason headline) and differs only in its default icon and in how the "reason"
 * part is modelled: a section, or a nullable card paired with an empty-state section. A consumer
 * can draw the shared header from any ContentView and must match on the subtype to reach the
 * reason fields.
 */
package com.caltano.platform.ui.loyalty.rewards.points.details

import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyHRewardCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.ViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeCardViewState
import kotlinx.serialization.Serializable

/**
 * Sealed, so a `when` over these content states is exhaustive: Skeleton, Error or one of the
 * ContentView variants, and adding a subclass makes exhaustive matches fail to compile.
 */
@Serializable
public sealed class RewardPointsHistoryDetailsContentViewState : ViewState {
    /**
     * Re-declared abstract so every subtype has to supply its own id; each subtype shown defaults
     * it to an empty string.
     */
    abstract override val id: String

    /**
     * All properties have defaults, and each default child state reuses the `id` parameter,
     * because Kotlin lets a default refer to an earlier parameter. For example, Skeleton(id = "a")
     * yields four text states with id "a" and skeleton = true, plus
     * SwiftlyRowViewState.Skeleton(id = "a", showDivider = false). The underscore strings have
     * different lengths, so each placeholder bar gets its own width. Here the balance is a row
     * state, while ContentView uses a section state, so code reading the balance has to handle the
     * two types separately.
     */
    @Serializable
    public data class Skeleton(
        override val id: String = "",
        val balanceChangeTextViewState: SwiftlyTextViewState = SwiftlyTextViewState(
            id = id,
            text = "_____",
            typography = SemanticTypography.DisplaySemibold,
            color = SemanticColor.AdditionalSuccess,
            skeleton = true
        ),
        val titleTextViewState: SwiftlyTextViewState = SwiftlyTextViewState(
            id = id,
            text = "___________________",
            typography = SemanticTypography.SubtitleRegular,
            color = SemanticColor.LayoutOnSurface,
            skeleton = true
        ),
        val earnedDateTextViewState: SwiftlyTextViewState = SwiftlyTextViewState(
            id = id,
            text = "____________________",
            typography = SemanticTypography.CaptionRegular,
            color = SemanticColor.LayoutOnSurfaceSecondary,
            skeleton = true
        ),
        val expiringTextViewState: SwiftlyTextViewState = SwiftlyTextViewState(
            id = id,
            text = "___________",
            typography = SemanticTypography.CaptionRegular,
            color = SemanticColor.LayoutOnSurfaceSecondary,
            skeleton = true
        ),
        val balanceViewState: SwiftlyRowViewState = SwiftlyRowViewState.Skeleton(id = id, showDivider = false),
    ) : RewardPointsHistoryDetailsContentViewState() {
        /**
         * An empty companion gives other code a receiver for extension functions, such as
         * factories, written as Skeleton.Companion extensions.
         */
        public companion object
    }

    /**
     * Only id has a default, so the caller must always supply the empty-state content to show for
     * the failure.
     */
    @Serializable
    public data class Error(
        override val id: String = "",
        val emptyStateViewState: SwiftlyEmptyStateViewState,
    ) : RewardPointsHistoryDetailsContentViewState() {
        /**
         * Empty companion, kept as a receiver for extension functions.
         */
        public companion object
    }

    /**
     * Holds the fields every transaction variant shares, so header layout can be written once
     * against ContentView. The reason fields are declared per subclass, so reaching them needs a
     * `when` over the subtypes.
     */
    sealed class ContentView : RewardPointsHistoryDetailsContentViewState() {
        abstract override val id: String
        abstract val icon: SemanticIcon
        abstract val balanceChangeTextViewState: SwiftlyTextViewState
        abstract val titleTextViewState: SwiftlyTextViewState
        /**
         * Nullable here so that one variant (ExpiredPoints) can leave the earned date out. The
         * other variants override it as non-null, which Kotlin allows for a val. Code that holds
         * only a ContentView reference still has to handle null.
         */
        abstract val earnedDateTextViewState: SwiftlyTextViewState?
        abstract val expiringTextViewState: SwiftlyTextViewState
        abstract val expiringDateTextViewState: SwiftlyTextViewState
        /**
         * A section state, unlike the row state used by Skeleton for the same purpose.
         */
        abstract val balanceViewState: SwiftlySectionViewState
        abstract val reasonHeadlineViewState: SwiftlyHeadlineViewState

        /**
         * Balance adjustment entry: the icon defaults to PointHistBalance, and the reason is shown
         * as a section.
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

        /**
         * The only variant whose earned date may be null. Its icon defaults to PointHistExpired.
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

            // Hand-written to match the data-class format, listing each property in declaration
            // order. A property added to this class will not appear in the output unless it is
            // also added here.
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

        /**
         * Fallback-style entry with the PointHistGeneric icon. Its shape is identical to
         * BalanceAdjustment, so the two differ only by type and default icon.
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
        ) : ContentView()

        /**
         * In-store purchase entry: the icon defaults to PointHistPurchase, and the reason is shown
         * as a section.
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
        ) : ContentView()

        /**
         * Carries both a nullable reward card and a non-null empty-state section. Nothing here
         * ties one to the other, so the consumer decides which to show when the card is null.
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
        ) : ContentView()

        /**
         * Same reason shape as RewardPurchase, but with a nullable challenge card. Its default
         * icon is Trophy rather than one of the PointHist icons.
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
        ) : ContentView()

        /**
         * Cash-out entry: the icon defaults to PointHistCashed, and the reason is shown as a
         * section.
         */
        @Serializable
        public data class CashOut(
          override val id: String = "",
          override val icon: SemanticIcon = SemanticIcon.PointHistCashed,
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

    /**
     * Empty companion on the root type, so extension functions can be called on
     * RewardPointsHistoryDetailsContentViewState itself.
     */
    public companion object
}
