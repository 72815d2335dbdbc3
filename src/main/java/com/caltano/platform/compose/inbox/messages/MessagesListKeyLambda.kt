package com.caltano.platform.compose.inbox.messages

import com.caltano.platform.ui.componentCore.SwiftlyMessageViewState

class MessagesListKeyLambda(
  private val items: ArrayList<SwiftlyMessageViewState>,
) : Function1<Int, Any> {
  /**
   * Keys default to the message id. Ids must be unique within the list, or LazyColumn throws.
   */
  var keyFunction: Function1<SwiftlyMessageViewState, Any> = SwiftlyMessageViewState::id

  // Resolves the lazy list key of the message at the given index.
  override fun invoke(index: Int): Any {
    val key = items[index]
    return keyFunction(key)
  }
}
