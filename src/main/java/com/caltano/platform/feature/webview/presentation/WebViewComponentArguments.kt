/*
 * Holds the arguments for the embedded web view component. Unlike the screen arguments, the source
 * may be any WebViewSource, and the headers default to none.
 */
package com.caltano.platform.feature.webview.presentation

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.ui.componentCore.NativeBrowserConfig

public data class WebViewComponentArguments(
    val source: WebViewSource,
    val additionalHeaders: List<WebViewHeaderType> = emptyList(),
    val nativeBrowserConfig: NativeBrowserConfig? = null,
    val title: String,
    val refreshAuthenticationToken: Boolean = false,
) : Arguments
