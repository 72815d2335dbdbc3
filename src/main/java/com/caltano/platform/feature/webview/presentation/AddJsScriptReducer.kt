/*
 * Appends a JavaScript script to the state's script queue and returns a copied state, leaving the
 * old one unchanged. Each queued script gets a fresh random id and callbacks that report handling
 * and results back to the view model.
 */
package com.caltano.platform.feature.webview.presentation

import com.caltano.platform.ui.componentCore.SwiftlyJSScript
import java.util.UUID

internal class AddJsScriptReducer(
    private val intent: WebViewComponentIntent,
    private val viewModel: DefaultWebViewComponentViewModel
) : (WebViewComponentModelState) -> WebViewComponentModelState {
    override fun invoke(state: WebViewComponentModelState): WebViewComponentModelState {
        // Precondition: the intent must be OnRunJSScript, otherwise the cast below throws.
        val newQueue = state.jsScriptQueue.toMutableList().apply {
            add(
                SwiftlyJSScript(
                    id = UUID.randomUUID().toString(),
                    script = (intent as WebViewComponentIntent.OnRunJSScript).jsScript,
                    onHandled = viewModel::onJSScriptHandled,
                    onResult = viewModel::onJSScriptResult
                )
            )
        }.toList()
        return state.copy(jsScriptQueue = newQueue)
    }
}
