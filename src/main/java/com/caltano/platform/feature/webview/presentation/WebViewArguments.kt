/*
 * Holds what a caller passes to open the web view screen: a URL source, header types, the title,
 * close and back-button settings, a token-refresh flag and an optional telemetry label.
 */
package com.caltano.platform.feature.webview.presentation

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.ui.componentCore.BackButtonStyle

public data class WebViewArguments(
    val source: WebViewSource.Url,
    val additionalHeaders: List<WebViewHeaderType>,
    val title: String,
    internal val closeEnabled: Boolean = true,
    internal val backButtonStyle: BackButtonStyle = BackButtonStyle.Close,
    val refreshAuthenticationToken: Boolean = false,
    val telemetryActionAttempt: String? = null,
) : Arguments
