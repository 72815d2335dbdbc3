/*
 * Renders the loyalty challenges screen inside a shared list-screen scaffold, with the user's
 * current store, an optional top ad and the challenges area as three separate list items. One
 * remembered VisibilitySpace goes both to the scaffold's modifier, which marks the visibility
 * container, and through countLocal to the challenges vertical list, so both work with the same
 * instance. The challenges item collects two flows: the tabs view state decides loading or
 * failure, and the child challenge list view model supplies the list content.
 */
package com.caltano.platform.compose.loyalty.challenges

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyadplacement.SwiftlyAdPlacement
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyemptystate.SwiftlyEmptyState
import com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist.SwiftlyVerticalList
import com.caltano.platform.componentlibrary.compose.util.countLocal
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.componentlibrary.compose.util.modifiers.setAsVisibilityContainer
import com.caltano.platform.feature.storelocator.compose.userscurrentstore.AndroidUsersCurrentStoreView
import com.caltano.platform.framework.compose.views.SwiftlyListScreen
import com.caltano.platform.framework.mvi.CommonDisplayError
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.ui.loyalty.challenges.AndroidChallengesListCompositeViewModel
import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListCompositeArguments
import com.caltano.platform.util.testTag.TestTag

@Suppress("LongMethod")
@Composable
fun ChallengesListScreen(
    viewModel: AndroidChallengesListCompositeViewModel,
    navigationRouter: BaseNavigationRouter
) {
    // remember keeps the same state object across recompositions, so the scaffold modifier and the
    // list below keep sharing one VisibilitySpace instead of each recomposition creating a new
    // one.
    val visibilityState = remember {
        mutableStateOf<VisibilitySpace>(VisibilitySpace())
    }

    SwiftlyListScreen(
        viewModel = viewModel,
        arguments = ChallengeListCompositeArguments,
        navigationRouter = navigationRouter,
        modifier = Modifier.setAsVisibilityContainer(visibilityState.value)
    ) {
        // Read once when the content lambda runs, then used inside the challenges item as the
        // value provided through countLocal.
        val visibilityContainer = visibilityState.value
        item {
            AndroidUsersCurrentStoreView(viewModel.compositeViewModel.usersCurrentStoreViewModel)
        }
        item {
            // When adPlacementViewState is null the item still exists but emits nothing, so the
            // spacer is skipped as well as the ad.
            viewModel.compositeViewModel.topAdsViewModel.viewState.adPlacementViewState?.let {
                SwiftlyAdPlacement(state = it, modifier = Modifier.testTag(TestTag.SwiftlyAdImage))
                Spacer(modifier = Modifier.height(SwiftlySpacing.itemSpacing))
            }
        }
        item {
            // The current viewState seeds collectAsState, so the first frame has a value before
            // the flow emits.
            val tabsViewState by viewModel.viewStateFlow.collectAsState(viewModel.viewState)
            val challengeListViewModel = viewModel.compositeViewModel.challengeListViewModel
            val listViewState by challengeListViewModel.viewStateFlow.collectAsState(challengeListViewModel.viewState)

            // Only the tabs state's load status picks the branch; the list's own view state is
            // collected above but does not affect which branch is chosen.
            when (tabsViewState.challengeState.dataLoadState) {
                is LoadState.Failed -> {
                    Column(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        val commonDisplayError = tabsViewState.challengeState.commonDisplayError
                        // Any other kind of error leaves the full-size column blank.
                        if (commonDisplayError is CommonDisplayError.EmptyState) {
                            SwiftlyEmptyState(commonDisplayError.emptyStateViewState)
                        }
                    }
                }
                is LoadState.Loading, LoadState.Initialized, LoadState.Loaded -> {
                    // Loading and Initialized draw the same list as Loaded, so whatever list state
                    // exists at that moment is shown with no separate loading view.
                    Box(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        Box(modifier = Modifier.testTag(TestTag.SwiftlyVerticalListChallenges)) {
                            // Descendants of SwiftlyVerticalList read the same container instance
                            // that the scaffold modifier received.
                            CompositionLocalProvider(countLocal provides visibilityContainer) {
                                SwiftlyVerticalList(state = listViewState.allChallengesVerticalListViewState)
                            }
                        }
                    }
                }
            }
        }
    }
}
