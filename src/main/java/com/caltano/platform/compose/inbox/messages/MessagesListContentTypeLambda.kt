package com.caltano.platform.compose.inbox.messages

import com.caltano.platform.ui.componentCore.SwiftlyMessageViewState

class MessagesListContentTypeLambda(
  private val items: ArrayList<SwiftlyMessageViewState>,
) : Function1<Int, Any?> {
  // All messages share the default (null) content type.
  override fun invoke(index: Int): Any? {
    // An out-of-range index still throws here, as in the key lambda.
    items[index]
    return null
  }
}
