/*
 * Renders the flyers list screen from a FlyersListViewState: an optional current-store header, an
 * optional ad, then one body chosen by the content state. FlyersListScreen takes the screen state
 * from its caller but collects the ad state itself from the view model's ads view model. The only
 * user action here, the set-your-store button, goes back through viewModel::onIntent. One
 * remembered VisibilitySpace is given both to the outer column's visibility-container modifier
 * and, for the flyer list only, to LocalVisibilitySpace, so both read the same instance.
 */
package com.caltano.platform.compose.flyers.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyadplacement.SwiftlyAdPlacement
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyemptystate.SwiftlyEmptyState
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyflyermenuitem.SwiftlyFlyerMenuItem
import com.caltano.platform.componentlibrary.compose.organism.swiftlyfullwidthimage.SwiftlyFullWidthImage
import com.caltano.platform.componentlibrary.compose.util.LocalVisibilitySpace
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.componentlibrary.compose.util.modifiers.setAsVisibilityContainer
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.feature.storelocator.compose.userscurrentstore.AndroidUsersCurrentStoreView
import com.caltano.platform.flyers.presentation.list.FlyersListContentViewState
import com.caltano.platform.flyers.presentation.list.FlyersListIntent
import com.caltano.platform.flyers.presentation.list.FlyersListViewModel
import com.caltano.platform.flyers.presentation.list.FlyersListViewState
import com.caltano.platform.ui.componentCore.SwiftlyFullWidthImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageBackground
import com.caltano.platform.util.testTag.TestTag
import com.caltano.platform.util.testTag.toStringForIndex

@Composable
fun FlyersListScreen(
    viewModel: FlyersListViewModel,
    viewState: FlyersListViewState
) {
    // remember keeps this state across recompositions, and it is not reassigned here, so the
    // container and the list keep sharing the same VisibilitySpace while the screen stays
    // composed.
    val visibilitySpace: MutableState<VisibilitySpace> = remember { mutableStateOf(VisibilitySpace()) }
    // collectAsState starts from the ads view model's current viewState and then follows
    // viewStateFlow, so the first frame already has an ad state instead of waiting for the flow to
    // emit.
    val adsViewState by viewModel.adsViewModel.viewStateFlow.collectAsState(viewModel.adsViewModel.viewState)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .setAsVisibilityContainer(visibilitySpace.value),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (viewState.isShowingStoreLocator) {
            AndroidUsersCurrentStoreView(viewModel = viewModel.usersCurrentStoreViewModel)
        }
        // An ad appears only when the screen state allows it and the ads state holds a placement;
        // if either is missing, the spacer is skipped as well, so no empty gap is left above the
        // body.
        if (viewState.showAd) {
            adsViewState.adPlacementViewState?.let { viewStateValue ->
                Spacer(Modifier.height(SwiftlySpacing.medium))
                SwiftlyAdPlacement(
                    state = viewStateValue,
                    modifier = Modifier.testTag(TestTag.SwiftlyAdImage)
                )
            }
        }

        // The body is picked by the subtype of contentViewState; only the Content case gets the
        // shared VisibilitySpace through the composition local.
        when(val contentState = viewState.contentViewState) {
            is FlyersListContentViewState.SetYourStore -> SetYourStore(contentState, viewModel::onIntent)
            is FlyersListContentViewState.EmptyState -> EmptyState(contentState)
            is FlyersListContentViewState.Content -> {
                CompositionLocalProvider(LocalVisibilitySpace provides visibilitySpace.value) {
                    FlyersListContent(contentState)
                }
            }
        }
    }
}

@Composable
private fun ColumnScope.EmptyState(state: FlyersListContentViewState.EmptyState) {
    // weight(1f, true) makes the box take the height left after the header and ad, and
    // verticalScroll lets a tall empty state scroll within that space instead of being cut off.
    Box(
        modifier = Modifier
            .weight(1f, true)
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.TopStart
    ) {
        // The child's own Center alignment overrides the box's TopStart default.
        SwiftlyEmptyState(state.emptyState, modifier = Modifier.align(Alignment.Center))
    }
}

@Composable
private fun ColumnScope.SetYourStore(
    store: FlyersListContentViewState.SetYourStore,
    onEvent: (FlyersListIntent) -> Unit,
) {
    // The weighted box takes the remaining height, so the button aligned to its bottom sits at the
    // bottom of the screen's free space rather than right under the image.
    Box(
        modifier = Modifier.weight(1f, true),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SwiftlyText(
                text = store.titleText,
                modifier = Modifier.padding(SwiftlySpacing.medium),
                style = SwiftlyTextStyle(SwiftlyTypography.DisplaySemiBold, LocalComposeSwiftlyColor.current.layoutOnSurface)
            )
            SwiftlyText(
                text = store.descriptionText,
                modifier = Modifier.padding(SwiftlySpacing.medium),
                style = SwiftlyTextStyle(SwiftlyTypography.BodyRegular, LocalComposeSwiftlyColor.current.layoutOnSurface)
            )

            SwiftlyFullWidthImage(
                SwiftlyFullWidthImageViewState(
                    imageSource = store.imageSource,
                    background = SwiftlyImageBackground.Clear
                )
            )
        }
        // Declared after the column, so it is drawn over the column's lower part when the text and
        // image reach that far; its click sends OnSetYouStoreClicked to onEvent, which the screen
        // wires to viewModel::onIntent.
        SwiftlyButton(
            viewState = store.continueButton,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(SwiftlySpacing.medium),
            onClick = { onEvent(FlyersListIntent.OnSetYouStoreClicked) }
        )
    }
}

@Composable
private fun FlyersListContent(content: FlyersListContentViewState.Content) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .testTag(TestTag.FlyerListCollection)
    ) {
        // Each row's test tag is built from the list's tag and its index through toStringForIndex,
        // so tests can address a flyer by position; the two paddings give side margins plus a
        // small gap below every row, including the last.
        itemsIndexed(content.flyers) { index, item ->
            SwiftlyFlyerMenuItem(
                item,
                Modifier
                    .padding(horizontal = SwiftlySpacing.medium)
                    .padding(bottom = SwiftlySpacing.small)
                    .testTag(TestTag.FlyerListCollection.toStringForIndex(index))
            )
        }
    }
}
