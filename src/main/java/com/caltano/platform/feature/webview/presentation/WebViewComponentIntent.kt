/*
 * Sealed intents of the web view component. WebDomainWebMessageParser builds OnClose, OnError and
 * OnNavigate from decoded JSON and sends them to its linked view model's onIntent.
 */
package com.caltano.platform.feature.webview.presentation

import com.caltano.platform.framework.mvi.Intent

/**
 * What the web view component's view asks of its view model.
 */
sealed class WebViewComponentIntent : Intent {
    data class OnError(val message: String, val code: String) : WebViewComponentIntent()

    data class OnJSONMessage(val message: String) : WebViewComponentIntent()

    /**
     * The parser sets path from the message's deep link.
     */
    data class OnNavigate(val path: String) : WebViewComponentIntent()

    data class OnRunJSScript(val jsScript: String) : WebViewComponentIntent()

    data object OnLoaded : WebViewComponentIntent()

    data object OnLoadingStarted : WebViewComponentIntent()

    data object OnClose : WebViewComponentIntent()
}
