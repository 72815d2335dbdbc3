package com.caltano.platform.feature.webview.presentation

/**
 * What a web view component listens to: the message parsers linked to it while attached, and the
 * names of the JS message handlers it registers besides the two built-in ones.
 */
class JSMessageHandlerConfig(
    val parsers: List<Any?>,
    val handlerNames: List<String>,
)
