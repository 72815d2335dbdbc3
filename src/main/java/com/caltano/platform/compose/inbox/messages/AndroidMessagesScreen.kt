/*
 * Connects the messages view model to the messages screen. It collects three state flows: the
 * screen state, the message list state and the bottom ads state. Their latest values go down to
 * the screen together with the router.
 */
package com.caltano.platform.compose.inbox.messages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.caltano.platform.feature.inbox.presentation.messages.AndroidMessagesViewModel
import com.caltano.platform.feature.inbox.presentation.messages.MessagesViewState
import com.caltano.platform.feature.inbox.presentation.messageslist.MessagesListViewState
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.presentation.ads.AdsViewState

@Composable
public fun AndroidMessagesScreen(
  messagesViewModel: AndroidMessagesViewModel,
  navigationRouter: BaseNavigationRouter,
) {
  // Each collection starts from the view model's current viewState, so the first composition
  // already has real state and does not wait for a flow emission. Any later emission recomposes
  // this function.
  val messagesViewState by messagesViewModel.viewStateFlow.collectAsState(
    initial = messagesViewModel.viewState
  )
  val messagesListViewState by messagesViewModel.messagesModel.messagesListViewModel
    .viewStateFlow
    .collectAsState(
      initial = messagesViewModel.messagesModel.messagesListViewModel.viewState
    )
  val bottomAdsViewState by messagesViewModel.messagesModel.bottomAdsViewModel.viewStateFlow
    .collectAsState(
      initial = messagesViewModel.messagesModel.bottomAdsViewModel.viewState
    )
  MessagesScreen(
    messagesViewModel = messagesViewModel,
    messagesListViewState = messagesListViewState,
    messagesViewState = messagesViewState,
    bottomAdsViewState = bottomAdsViewState,
    navigationRouter = navigationRouter,
  )
}
