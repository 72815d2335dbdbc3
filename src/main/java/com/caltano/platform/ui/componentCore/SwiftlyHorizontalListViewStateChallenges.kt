package com.caltano.platform.ui.componentCore

import java.util.AbstractList

/**
 * Data class defaults let id be empty and isSkeleton false, while the headline and card list must
 * be supplied. The toString below replaces the generated one.
 */
public data class `SwiftlyHorizontalListViewState$Challenges`(
    override val id: String = "",
    override val isSkeleton: Boolean = false,
    override val headlineViewState: SwiftlyHeadlineViewState.ViewAll,
    override val adPlacementViewState: SwiftlyAdPlacementViewState.Single? = null,
    val challengeCardViewStates: AbstractList<SwiftlyCardViewState>
) : SwiftlyHorizontalListViewState() {

    // The string form uses the short type name "Challenges".
    override fun toString(): String =
        "Challenges(id=" + id + ", isSkeleton=" + isSkeleton + ", headlineViewState=" + headlineViewState +
            ", adPlacementViewState=" + adPlacementViewState + ", challengeCardViewStates=" +
            challengeCardViewStates + ")"
}
