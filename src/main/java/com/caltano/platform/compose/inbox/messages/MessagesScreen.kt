/*
 * Lays out the messages screen inside SwiftlyScreen, which receives the view model, the messages
 * arguments and the router. The content is a column. A lazy message list takes the remaining
 * height. Below it, a bottom ad placement appears only when messages are shown and an ad placement
 * state exists.
 */
package com.caltano.platform.compose.inbox.messages

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyadplacement.SwiftlyAdPlacement
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.feature.inbox.presentation.messages.AndroidMessagesViewModel
import com.caltano.platform.feature.inbox.presentation.messages.MessagesArguments
import com.caltano.platform.feature.inbox.presentation.messages.MessagesViewState
import com.caltano.platform.feature.inbox.presentation.messageslist.MessagesListViewState
import com.caltano.platform.framework.compose.views.SwiftlyScreen
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.presentation.ads.AdsViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
private fun MessagesAdsView(
  adsViewState: AdsViewState,
  modifier: Modifier = Modifier,
) {
  val adPlacementViewState = adsViewState.adPlacementViewState
  // Without an ad placement state nothing is emitted, not even the spacers.
  if (adPlacementViewState != null) {
    // padding(vertical) adds the spacing both above and below, so each spacer is twice
    // SwiftlySpacing.verticalSpacing tall. One spacer sits on each side of the ad.
    Spacer(modifier = modifier.padding(vertical = SwiftlySpacing.verticalSpacing))
    SwiftlyAdPlacement(
      state = adPlacementViewState,
      modifier = modifier.testTag(TestTag.SwiftlyAdImage),
    )
    Spacer(modifier = modifier.padding(vertical = SwiftlySpacing.verticalSpacing))
  }
}

@Composable
public fun MessagesScreen(
  messagesViewModel: AndroidMessagesViewModel,
  messagesListViewState: MessagesListViewState,
  messagesViewState: MessagesViewState,
  bottomAdsViewState: AdsViewState,
  navigationRouter: BaseNavigationRouter,
) {
  SwiftlyScreen(
    viewModel = messagesViewModel,
    arguments = MessagesArguments,
    navigationRouter = navigationRouter,
  ) {
    MessagesScreenContent(
      messagesViewState = messagesViewState,
      messagesListViewState = messagesListViewState,
      adsViewState = bottomAdsViewState,
    )
  }
}

@Composable
private fun MessagesScreenContent(
  messagesViewState: MessagesViewState,
  messagesListViewState: MessagesListViewState,
  adsViewState: AdsViewState,
  modifier: Modifier = Modifier,
) {
  // The state is remembered across recompositions, so the scroll position survives state updates.
  val listState = rememberLazyListState()
  Column(modifier = modifier) {
    // weight(1f) gives the list whatever height the ad row leaves, which keeps the ad pinned below
    // the list.
    LazyColumn(
      modifier = Modifier.weight(1f),
      state = listState,
      content = MessagesListContent(
        listViewState = messagesListViewState,
        messagesViewState = messagesViewState,
      )
    )
    // When messages are hidden, no ad row is drawn and the list fills the whole column.
    if (messagesListViewState.showMessages) {
      MessagesAdsView(adsViewState = adsViewState)
    }
  }
}
