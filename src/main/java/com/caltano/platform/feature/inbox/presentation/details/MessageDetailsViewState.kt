/*
 * Describes what the details screen renders for one model state: the common parts, the web view
 * setup, which web view kind to use, a title and a message.
 */
package com.caltano.platform.feature.inbox.presentation.details

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyWebViewViewState

/**
 * message is untyped and holds the RawObject message, otherwise null.
 */
internal data class MessageDetailsViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    val swiftlyWebViewState: SwiftlyWebViewViewState,
    val inboxWebViewType: InboxWebViewType,
    val title: String,
    val message: Any?,
) : ScreenViewState<MessageDetailsViewState>
