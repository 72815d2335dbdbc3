/*
 * Renders a loyalty rewards list from the reward list state of RewardListCompositeViewModel, and
 * draws nothing until its section is Loaded. A loaded section shows one of two things: an empty
 * state, or a scrollable column from RewardsGridContent holding the user's current store, an
 * optional points card and the vertical reward list. RewardsPoints is used by both paths, but only
 * when the screen type is AllRewards. A confirmation dialog is added when the rewards state asks
 * for one.
 */
package com.caltano.platform.compose.loyalty.rewards

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.container.swiftlydialog.SwiftlyDialog
import com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist.SwiftlyVerticalList
import com.caltano.platform.componentlibrary.compose.organism.swiftlyloyaltycard.collapsed.SwiftlyLoyaltyCardCollapsed
import com.caltano.platform.componentlibrary.compose.organism.swiftlyloyaltycard.collapsed.SwiftlyLoyaltyCardCollapsedSkeleton
import com.caltano.platform.componentlibrary.compose.util.modifiers.setAsVisibilityContainer
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.compose.loyalty.wallet.LoyaltyListEmptyState
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.feature.storelocator.compose.userscurrentstore.AndroidUsersCurrentStoreView
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyLoyaltyCardCollapsedViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardsListViewState
import com.caltano.platform.ui.loyalty.rewards.list.RewardListCompositeViewModel
import com.caltano.platform.ui.loyalty.rewards.list.RewardScreenType
import com.caltano.platform.ui.loyalty.wallet.SectionState
import com.caltano.platform.util.testTag.TestTag

@Composable
public fun RewardListScreen(viewModel: RewardListCompositeViewModel) {
    // Seeding collectAsState with the current viewState gives the first composition a real value
    // before the flow emits, and later emissions recompose the screen.
    val state by viewModel.rewardListViewModel.viewStateFlow.collectAsState(viewModel.rewardListViewModel.viewState)
    val sectionState = state.sectionState
    if (sectionState !is SectionState.Loaded) {
        // Nothing is drawn until the section has loaded
        return
    }
    val rewardListViewState = sectionState.rewards
    val screenType = state.screenType

    // remember keeps the same VisibilitySpace holder across recompositions, so the container
    // modifier below gets a stable object rather than a new one each frame.
    val visibilityState = remember { mutableStateOf(VisibilitySpace()) }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.setAsVisibilityContainer(visibilityState.value)) {
            // A non-null emptyListViewState selects the empty layout. Only when it is null does
            // the grid with the store view and the reward list appear.
            rewardListViewState.emptyListViewState?.let {
                // The points card depends on screen type, so any type other than AllRewards shows
                // the empty state without it.
                if (screenType == RewardScreenType.AllRewards) {
                    RewardsPoints(rewardListViewState.collapsedLoyaltyCardViewState)
                }
                it.LoyaltyListEmptyState()
            } ?: RewardsGridContent(
                viewModel.usersCurrentStoreViewModel,
                rewardListViewState,
                screenType == RewardScreenType.AllRewards,
            )
        }
    }
}

@Composable
private fun RewardsGridContent(
    usersCurrentStoreViewModel: UsersCurrentStoreViewModel,
    rewards: SwiftlyRewardsListViewState,
    showRewardsPoints: Boolean,
) {
    // rememberScrollState keeps the scroll offset across recompositions. The store view, the
    // points card and the list scroll together as one column.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        AndroidUsersCurrentStoreView(viewModel = usersCurrentStoreViewModel)
        if (showRewardsPoints) {
            RewardsPoints(rewards.collapsedLoyaltyCardViewState)
        }

        rewards.verticalListViewState?.let {
            SwiftlyVerticalList(
                state = it,
                modifier = Modifier.testTag(TestTag.RewardList),
            )
        }
    }
    // Both checks must pass for a dialog to appear: the flag must be true and the state must be a
    // ModalWithIconHorizontal. Any other dialog variant is skipped silently.
    if (rewards.showConfirmationDialog) {
        (rewards.swiftlyDialogViewState as? SwiftlyDialogViewState.ModalWithIconHorizontal)?.let { SwiftlyDialog(state = it) }
    }
}

@Composable
private fun RewardsPoints(collapsedLoyaltyCardViewState: SwiftlyLoyaltyCardCollapsedViewState) {
    // Loading shows a skeleton placeholder. Points shows the real card with vertical spacing above
    // and below it, and the skeleton gets no such spacing.
    when (collapsedLoyaltyCardViewState) {
        SwiftlyLoyaltyCardCollapsedViewState.Loading -> SwiftlyLoyaltyCardCollapsedSkeleton()
        is SwiftlyLoyaltyCardCollapsedViewState.Points -> Column(Modifier) {
            Spacer(Modifier.height(SwiftlySpacing.verticalSpacing))
            SwiftlyLoyaltyCardCollapsed(state = collapsedLoyaltyCardViewState)
            Spacer(Modifier.height(SwiftlySpacing.verticalSpacing))
        }
    }
}
