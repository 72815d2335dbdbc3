/*
 * Builds the lazy list item shown when there are no messages: a box the size of the list's
 * viewport, with the empty state view centred in it.
 */
package com.caltano.platform.compose.inbox.messages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyemptystate.SwiftlyEmptyState
import com.caltano.platform.feature.inbox.presentation.messageslist.MessagesListViewState

internal fun EmptyStateItemLambda(
  modifier: Modifier,
  listState: MessagesListViewState,
): @Composable LazyItemScope.() -> Unit = {
  Box(
    modifier = modifier.fillParentMaxSize(),
  ) {
    // A fresh Modifier is used here, so the caller's modifier applies only to the box.
    SwiftlyEmptyState(
      state = listState.swiftlyEmptyStateViewState,
      modifier = Modifier.align(Alignment.Center),
    )
  }
}
