/*
 * Models a points history screen as one of three exclusive states: placeholder, loaded content or
 * error. The sealed, serializable hierarchy lets a `when` over it be exhaustive and lets
 * kotlinx.serialization encode each variant.
 */
package com.caltano.platform.ui.loyalty.rewards.points

import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTabsViewState
import kotlinx.serialization.Serializable

@Serializable
sealed class RewardPointsHistoryContentState {
    /**
     * Holds only tab and section layouts, without any balance text.
     */
    @Serializable
    data class Skeleton(
        val tabsViewState: SwiftlyTabsViewState,
        val sectionViewState: SwiftlySectionViewState,
    ) : RewardPointsHistoryContentState()

    /**
     * The expiring-soon amount and date are nullable each on its own, so either may be absent.
     */
    @Serializable
    data class Loaded(
        val balanceText: String,
        val balanceLabelText: String,
        val expiringSoonAmountText: String?,
        val expiringSoonDateText: String?,
        val tabsViewState: SwiftlyTabsViewState,
        val sectionViewState: SwiftlySectionViewState,
    ) : RewardPointsHistoryContentState()

    /**
     * Replaces tabs and sections with a single empty-state view.
     */
    @Serializable
    data class Error(
        val emptyStateViewState: SwiftlyEmptyStateViewState,
    ) : RewardPointsHistoryContentState()
}
