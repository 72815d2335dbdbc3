/*
 * Renders the reward details screen from two view models, one for the reward and one for nearby
 * stores, and redraws whenever either state flow emits. RewardDetailsScreen collects both flows
 * and passes the plain states to Content. Content reads the reward state's load state. On failure
 * it shows only the error. Otherwise it shows the reward core and the content sections inside a
 * scrolling column, with an optional action button pinned below that column. The private helpers
 * draw the error, the nearby stores list and each titled text section.
 */
package com.caltano.platform.compose.loyalty.rewards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.molecule.alert.InContentAlert
import com.caltano.platform.componentlibrary.compose.molecule.alert.ToastAlert
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyemptystate.SwiftlyEmptyState
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadline
import com.caltano.platform.componentlibrary.compose.organism.swiftlylocationrow.SwiftlyLocationRow
import com.caltano.platform.componentlibrary.compose.organism.swiftlyrewardcore.SwiftlyRewardCore
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.framework.mvi.CommonDisplayError
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyLocationRowViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.ToastAlertViewState
import com.caltano.platform.ui.loyalty.nearbystores.NearbyStoresViewState
import com.caltano.platform.ui.loyalty.rewards.AndroidRewardDetailsCompositeViewModel
import com.caltano.platform.ui.loyalty.rewards.details.RewardDetailsContentSection
import com.caltano.platform.ui.loyalty.rewards.details.RewardDetailsViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
internal fun RewardDetailsScreen(compositeViewModel: AndroidRewardDetailsCompositeViewModel) {
    // The view model's current viewState is the initial value, so the first frame shows real state
    // instead of waiting for the flow to emit. Each later emission triggers recomposition.
    val rewardDetailsViewState: RewardDetailsViewState = compositeViewModel.rewardDetailsViewModel.viewStateFlow.collectAsState(initial = compositeViewModel.rewardDetailsViewModel.viewState).value

    // This state is collected separately from the reward state, so a nearby stores update can
    // arrive before or after a reward update.
    val nearbyStoresViewState: NearbyStoresViewState = compositeViewModel.nearbyStoresViewModel.viewStateFlow.collectAsState(initial = compositeViewModel.nearbyStoresViewModel.viewState).value

    Content(
        nearbyStoresViewState = nearbyStoresViewState,
        viewState = rewardDetailsViewState,
    )
}

@Composable
private fun Content(
    viewState: RewardDetailsViewState,
    nearbyStoresViewState: NearbyStoresViewState,
) {
    // Both flags come from the same dataLoadState, so at most one is true. Any other load state
    // leaves both false, and the normal content is drawn.
    val isLoading = viewState.commonViewState.dataLoadState is LoadState.Loading
    val isFailed = viewState.commonViewState.dataLoadState is LoadState.Failed
    // This can be null even when the load failed. In that case the scrolling area is left empty.
    val commonDisplayError: CommonDisplayError? = viewState.commonViewState.commonDisplayError

    // The inner column applies the Scaffold padding on the start, top and end sides, resolved for
    // the current layout direction, and sets the bottom to zero.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = LocalComposeSwiftlyColor.current.layoutSurfaceLow,
    ) { innerPadding ->
        Column(
            modifier = Modifier.fillMaxSize()
                .padding(
                    start = innerPadding.calculateStartPadding(LocalLayoutDirection.current),
                    top = innerPadding.calculateTopPadding(),
                    end = innerPadding.calculateEndPadding(LocalLayoutDirection.current),
                    bottom = 0.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Remembered so the scroll position survives recomposition when either state flow
            // emits.
            val scrollState = rememberScrollState()
            // weight(1f) makes this column take all height the button does not use. The button
            // therefore stays outside the scrolling area, at the bottom.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // On Error states, do not show any content
                if (isFailed) {
                    // No error object means nothing is drawn here. The action button is also
                    // hidden because isFailed is true.
                    commonDisplayError?.let { error ->
                        ErrorContent(commonDisplayError = error)
                    }
                } else {
                    // On Success/Loading states, content is displayed
                    viewState.alert?.let { alert ->
                        InContentAlert(viewState = alert)
                    }

                    // The reward core is drawn in both the loading and the loaded state. The
                    // content appears before loading finishes.
                    SwiftlyRewardCore(
                        state = viewState.rewardCore,
                        modifier = Modifier.fillMaxWidth(),
                    )

                    // The how-it-works section is not nullable, so it is always shown outside the
                    // failed state.
                    RewardDetailsContentSection(
                        modifier = Modifier.testTag(TestTag.RewardDetailsHowItWorksSection),
                        section = viewState.howItWorksSection,
                    )

                    // The nearby stores block waits until loading is over. Even then it can draw
                    // nothing, because NearbyStoresSection returns early on a null list.
                    if (!isLoading) {
                        NearbyStoresSection(
                            modifier = Modifier.padding(
                                top = SwiftlySpacing.contentSpacing,
                            ),
                            sectionTitle = nearbyStoresViewState.headline,
                            listOfNearbyStores = nearbyStoresViewState.nearbyStores,
                            emptyStateTextViewState = nearbyStoresViewState.emptyStateTextViewState,
                        )
                    }

                    // The three optional sections appear only when non-null, always in this order.
                    // Each has its own test tag, so tests can tell them apart even though they
                    // share one composable.
                    viewState.contentSectionOne?.let { section ->
                        RewardDetailsContentSection(
                            modifier = Modifier.testTag(TestTag.RewardDetailsTermsAndConditionsSection),
                            section = section,
                        )
                    }

                    viewState.contentSectionTwo?.let { section ->
                        RewardDetailsContentSection(
                            modifier = Modifier.testTag(TestTag.RewardDetailsAdditionalHowItWorksSection),
                            section = section,
                        )
                    }

                    viewState.contentSectionThree?.let { section ->
                        RewardDetailsContentSection(
                            modifier = Modifier.testTag(TestTag.RewardDetailsAdditionalTermsAndConditionsSection),
                            section = section,
                        )
                    }
                }
            }

            // The button needs two things: a non-null actionButton and a state other than failed.
            // It is shown while loading.
            viewState.actionButton?.let { buttonViewState ->
                // On Error states, do not show the action button
                if (!isFailed) {
                    SwiftlyButton(
                        viewState = buttonViewState,
                        modifier = Modifier.padding(SwiftlySpacing.contentSpacing)
                            .testTag(TestTag.RewardDetailsRedeemButton),
                    )
                }
            }
        }
    }
}

@Composable
private fun ErrorContent(commonDisplayError: CommonDisplayError) {
    // Each of the two error kinds maps to its own component. A new CommonDisplayError subtype
    // would need a branch here.
    when (commonDisplayError) {
        is CommonDisplayError.Alert -> {
            // The alert view state is matched on its runtime type. An in-content alert is drawn
            // inline. A toast is drawn with null for its two trailing arguments.
            when (val alertViewState = commonDisplayError.alertViewState) {
                is InContentAlertViewState -> InContentAlert(viewState = alertViewState)
                is ToastAlertViewState -> ToastAlert(alertViewState, null, null)
            }
        }
        is CommonDisplayError.EmptyState -> {
            // The empty-state error replaces the whole content area with the empty-state
            // component.
            SwiftlyEmptyState(commonDisplayError.emptyStateViewState)
        }
    }
}

@Composable
private fun NearbyStoresSection(
    modifier: Modifier,
    sectionTitle: SwiftlyHeadlineViewState,
    listOfNearbyStores: List<SwiftlyLocationRowViewState>?,
    emptyStateTextViewState: SwiftlyTextViewState,
) {
    // A null list hides the section entirely, headline included. An empty list still shows the
    // headline and the empty-state text.
    if (listOfNearbyStores == null) return

    // This spacing goes only between store rows. No gap is added before the first row or after the
    // last.
    val rowSpacing = SwiftlySpacing.itemSpacing

    Column(
        modifier = modifier.testTag(TestTag.RewardDetailsNearbyStoresSection),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SwiftlyHeadline(
            state = sectionTitle,
            modifier = Modifier.testTag(TestTag.RewardDetailsNearbyStoresHeadline),
        )

        // An empty list shows the text instead of rows. For example, three stores give three
        // SwiftlyLocationRow items with two itemSpacing gaps between them.
        if (listOfNearbyStores.isEmpty()) {
            SwiftlyText(
                state = emptyStateTextViewState,
                modifier = Modifier.padding(
                    start = SwiftlySpacing.contentSpacing,
                    end = SwiftlySpacing.contentSpacing,
                    bottom = SwiftlySpacing.contentSpacing,
                )
                    .testTag(TestTag.RewardDetailsNearbyStoresEmptyState),
            )
        } else {
            Column(
                modifier = Modifier.testTag(TestTag.RewardDetailsNearbyStoresList),
                verticalArrangement = Arrangement.spacedBy(rowSpacing),
                horizontalAlignment = Alignment.Start,
            ) {
                // Rows follow list order as supplied by the nearby stores state. They are not
                // sorted or filtered here.
                listOfNearbyStores.forEach { store ->
                    SwiftlyLocationRow(store)
                }
            }
        }
    }
}

@Composable
private fun RewardDetailsContentSection(
    modifier: Modifier,
    section: RewardDetailsContentSection,
) {
    // The caller's modifier carries the section's test tag. The title and description carry their
    // own shared tags.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The spacer adds a contentSpacing gap above every section, separating it from whatever
        // came before.
        Spacer(modifier = Modifier.size(SwiftlySpacing.contentSpacing))

        // The title is padded on all sides. Its bottom padding is the gap above the description.
        SwiftlyText(
            state = section.titleViewState,
            modifier = Modifier.padding(SwiftlySpacing.contentSpacing)
                .testTag(TestTag.RewardDetailsContentSectionTextTitle),
        )
        // The description has no top padding, so the title's bottom padding is the only space
        // between the two texts.
        SwiftlyText(
            state = section.descriptionViewState,
            modifier = Modifier.padding(
                start = SwiftlySpacing.contentSpacing,
                end = SwiftlySpacing.contentSpacing,
                bottom = SwiftlySpacing.contentSpacing,
            )
                .testTag(TestTag.RewardDetailsContentSectionTextDescription),
        )
    }
}
