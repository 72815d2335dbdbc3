package com.caltano.platform.feature.inbox.presentation.messageslist

import com.caltano.platform.feature.inbox.models.MessagePreview
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import java.util.ArrayList

/**
 * `messages` is a java.util.ArrayList, not the read-only List held in the model state. Mapping
 * from that state therefore needs a conversion.
 */
data class MessagesListViewState(
    val showMessages: Boolean,
    val swiftlyEmptyStateViewState: SwiftlyEmptyStateViewState,
    val messages: ArrayList<MessagePreview>,
    val isMessageDeleteEnabled: Boolean,
    override val commonViewState: CommonViewState,
) : ViewStateCommon<MessagesListViewState>
