/*
 * Shows one inbox message inside a screen scaffold, which receives the message id as its
 * arguments. The view model's state flow is collected as Compose state, starting from the current
 * view state, so each new emission recomposes the body. The state's web view type picks the
 * renderer: either the component library's web view, driven by its own view state, or an Airship
 * MessageWebView hosted through AndroidView.
 */
package com.caltano.platform.compose.inbox.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.caltano.platform.componentlibrary.compose.organism.swiftlywebview.SwiftlyWebView
import com.caltano.platform.feature.inbox.presentation.details.AndroidMessageDetailsViewModel
import com.caltano.platform.feature.inbox.presentation.details.InboxWebViewType
import com.caltano.platform.feature.inbox.presentation.details.MessageDetailsArguments
import com.caltano.platform.feature.inbox.presentation.details.MessageDetailsViewState
import com.caltano.platform.framework.compose.views.SwiftlyScreen
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.urbanairship.messagecenter.Message
import com.urbanairship.messagecenter.webkit.MessageWebView

@Composable
private fun RalneVoHolder(state: MessageDetailsViewState) {
    // The factory builds the web view once. Update runs on recomposition and loads the message
    // only when state.message is an Airship Message; otherwise the view is left unchanged.
    AndroidView(
        factory = { context -> MessageWebView(context) },
        modifier = Modifier.fillMaxSize(),
        update = {
            (state.message as? Message)?.let { message -> it.loadMessage(message) }
        }
    )
}

@Composable
internal fun MessageDetailsScreen(
    viewModel: AndroidMessageDetailsViewModel,
    messageId: String,
    navigationRouter: BaseNavigationRouter
) {
    val uiState = viewModel.viewStateFlow.collectAsState(viewModel.viewState)

    SwiftlyScreen(
        viewModel = viewModel,
        arguments = MessageDetailsArguments(messageId = messageId),
        navigationRouter = navigationRouter
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            when (uiState.value.inboxWebViewType) {
                InboxWebViewType.SwiftlyWebViewType -> SwiftlyWebView(
                    viewState = uiState.value.swiftlyWebViewState,
                )
                InboxWebViewType.RalneVoType -> RalneVoHolder(state = uiState.value)
            }
        }
    }
}
