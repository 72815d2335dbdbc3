package com.caltano.platform.ui.loyalty.rewards.points.details

import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.ViewState
import kotlinx.serialization.Serializable

/**
 * Sealed, so a `when` over these content states covers only Skeleton and Error, and adding a
 * subclass makes exhaustive matches fail to compile.
 */
@Serializable
public sealed class RewardPointsHistoryDetailsContentViewState : ViewState {
    public abstract val id: String

    /**
     * Each child default reuses the `id` argument, so all placeholders share the parent's id
     * unless passed explicitly. The underscore runs stand in for text while isSkeleton is set,
     * with a different length per field.
     */
    @Serializable
    public data class Skeleton(
        override val id: String = "",
        val balanceChangeTextViewState: SwiftlyTextViewState = SwiftlyTextViewState(
            id = id,
            text = "_____",
            typography = SemanticTypography.DisplaySemibold,
            color = SemanticColor.AdditionalSuccess,
            isSkeleton = true
        ),
        val titleTextViewState: SwiftlyTextViewState = SwiftlyTextViewState(
            id = id,
            text = "___________________",
            typography = SemanticTypography.SubtitleRegular,
            color = SemanticColor.LayoutOnSurface,
            isSkeleton = true
        ),
        val earnedDateTextViewState: SwiftlyTextViewState = SwiftlyTextViewState(
            id = id,
            text = "____________________",
            typography = SemanticTypography.CaptionRegular,
            color = SemanticColor.LayoutOnSurfaceSecondary,
            isSkeleton = true
        ),
        val expiringTextViewState: SwiftlyTextViewState = SwiftlyTextViewState(
            id = id,
            text = "___________",
            typography = SemanticTypography.CaptionRegular,
            color = SemanticColor.LayoutOnSurfaceSecondary,
            isSkeleton = true
        ),
        val balanceViewState: SwiftlyRowViewState = SwiftlyRowViewState.Skeleton(id = id, showDivider = false),
    ) : RewardPointsHistoryDetailsContentViewState() {
        public companion object
    }

    /**
     * Unlike Skeleton, this has no default for the empty-state view, so callers must always supply
     * one.
     */
    @Serializable
    public data class Error(
        override val id: String = "",
        val emptyStateViewState: SwiftlyEmptyStateViewState,
    ) : RewardPointsHistoryDetailsContentViewState() {
        public companion object
    }

    /**
     * Empty companions give a target for extension members declared on these types.
     */
    public companion object
}
