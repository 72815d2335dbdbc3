/*
 * Renders the rewards history page: tab bar on top, then either an empty-state panel or a
 * scrolling rewards list, all driven by one view state collected from the view model. Each
 * emission of that state recomposes the whole screen, so the tabs stay visible while the content
 * below switches between the two branches. A single remembered visibility object is shared between
 * the outer column and the list beneath it, linking the container and the list items it measures.
 */
package com.caltano.platform.compose.loyalty.rewards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist.SwiftlyVerticalList
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytabs.SwiftlyTabs
import com.caltano.platform.componentlibrary.compose.util.countLocal
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.componentlibrary.compose.util.modifiers.setAsVisibilityContainer
import com.caltano.platform.compose.loyalty.wallet.LoyaltyListEmptyState
import com.caltano.platform.ui.loyalty.rewards.history.RewardsHistoryViewModel

@Composable
fun RewardsHistoryScreen(viewModel: RewardsHistoryViewModel) {
    // The view model's current state seeds the collected value, so the first composition already
    // has tabs and content before the flow emits anything.
    val rewardsViewState by viewModel.viewStateFlow.collectAsState(viewModel.viewState)
    // Remembering keeps the same VisibilitySpace across recompositions, so the container modifier
    // and the list below keep reading one object rather than a fresh one each pass.
    val visibilitySpace = remember { mutableStateOf(VisibilitySpace()) }

    Box(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        Column(
            modifier = Modifier.setAsVisibilityContainer(visibilitySpace.value),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SwiftlyTabs(rewardsViewState.tabsViewState)
            Spacer(modifier = Modifier.height(SwiftlySpacing.c))
            val emptyState = rewardsViewState.rewardsListEmptyStateViewState
            // A non-null empty state replaces the list entirely; the tabs and spacer above are
            // drawn in both branches.
            if (emptyState != null) {
                emptyState.LoyaltyListEmptyState()
            } else {
                // Only the list branch gets this scroll wrapper, because the empty-state panel
                // scrolls its own content.
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The list reads the same VisibilitySpace that the outer column registered as
                    // its visibility container, through countLocal.
                    CompositionLocalProvider(countLocal provides visibilitySpace.value) {
                        SwiftlyVerticalList(rewardsViewState.rewardsListViewState)
                    }
                }
            }
        }
    }
}
