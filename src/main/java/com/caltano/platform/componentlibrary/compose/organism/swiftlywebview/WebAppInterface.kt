package com.caltano.platform.componentlibrary.compose.organism.swiftlywebview

import android.webkit.JavascriptInterface
import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentViewState

/**
 * The object a page reaches as `window.<name>` (and, through the installed shim, as
 * `window.webkit.messageHandlers.<name>`): each posted message goes to the state's handler.
 */
class WebAppInterface(
    private val messageHandler: SwiftlyWebViewComponentViewState.MessageHandler,
) {
    @JavascriptInterface
    fun postMessage(message: String) {
        messageHandler.didReceiveMessage(message)
    }
}
