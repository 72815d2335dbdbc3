/*
 * Describes what the rewards history screen renders: the shared common and screen view states, the
 * reward list for the current tab, an optional empty-state view and the tab bar.
 */
package com.caltano.platform.ui.loyalty.rewards.history

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyListEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyTabsViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState

/**
 * The nullable empty-state field lets the screen render without an empty-state view.
 */
data class RewardsHistoryViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    val rewardsListViewState: SwiftlyVerticalListViewState.Rewards,
    val rewardsListEmptyStateViewState: SwiftlyListEmptyStateViewState?,
    val tabsViewState: SwiftlyTabsViewState
) : ScreenViewState<RewardsHistoryViewState>
