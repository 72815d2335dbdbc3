package com.caltano.platform.feature.webview.presentation

import kotlinx.serialization.json.Json

/**
 * Turns the web domain's JSON messages (close, navigate, error) into intents of the web view
 * component it is linked to; messages it does not know are left alone.
 */
class WebDomainWebMessageParser {
    var viewModel: WebViewComponentViewModel? = null

    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Returns true when [message] was one of the web domain's intents and was passed on.
     */
    fun parse(message: String): Boolean {
        val intent = when (val parsed = runCatching { json.decodeFromString(Serializer, message) }.getOrNull()) {
            is WebDomainIntentMessage.Close -> WebViewComponentIntent.OnClose
            is WebDomainIntentMessage.Error -> WebViewComponentIntent.OnError(parsed.data.message, parsed.data.code)
            is WebDomainIntentMessage.Navigate -> WebViewComponentIntent.OnNavigate(parsed.data.deepLink)
            null -> return false
        }
        viewModel?.onIntent(intent)
        return true
    }
}
