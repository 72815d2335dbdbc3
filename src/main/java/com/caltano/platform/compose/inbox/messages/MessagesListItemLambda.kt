/*
 * Builds the lazy list row content for one message. The index selects the message from items and
 * must be within bounds. The list's delete flag is applied to every row.
 */
package com.caltano.platform.compose.inbox.messages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.molecule.swiftlymessage.SwiftlyMessage
import com.caltano.platform.feature.inbox.presentation.messageslist.MessagesListViewState
import com.caltano.platform.ui.componentCore.SwiftlyMessageViewState

fun MessagesListItemLambda(
  items: ArrayList<SwiftlyMessageViewState>,
  listState: MessagesListViewState,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
  val item = items[index]
  SwiftlyMessage(
    viewState = item,
    isMessageDeleteEnabled = listState.isMessageDeleteEnabled,
  )
}
