/*
 * Bundles four challenge list view states with a count of all challenges, visible only within this
 * module.
 */
package com.caltano.platform.ui.loyalty.challenges.list

import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState

/**
 * The horizontal list is typed as the Challenges subtype, narrower than the matching field in
 * ChallengeListViewState.
 */
internal data class ChallengesListsViewStates(
    val allChallengesCount: Int,
    val availableChallengesVerticalList: SwiftlyVerticalListViewState,
    val activatedChallengesVerticalList: SwiftlyVerticalListViewState,
    val availableChallengesHorizontalList: SwiftlyHorizontalListViewState.Challenges,
    val allChallengesViewState: SwiftlyVerticalListViewState,
)
