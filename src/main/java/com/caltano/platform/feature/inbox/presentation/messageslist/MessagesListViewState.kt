package com.caltano.platform.feature.inbox.presentation.messageslist

import com.caltano.platform.ui.componentCore.SwiftlyMessageViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import java.util.ArrayList

/**
 * `messages` is a java.util.ArrayList of the rows to show, mapped from the previews held in the
 * model state.
 */
data class MessagesListViewState(
    val showMessages: Boolean,
    val swiftlyEmptyStateViewState: SwiftlyEmptyStateViewState,
    val messages: ArrayList<SwiftlyMessageViewState>,
    val isMessageDeleteEnabled: Boolean,
    override val commonViewState: CommonViewState,
) : ViewStateCommon<MessagesListViewState>
