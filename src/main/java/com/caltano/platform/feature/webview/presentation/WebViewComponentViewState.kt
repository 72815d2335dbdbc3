package com.caltano.platform.feature.webview.presentation

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentViewState

/**
 * The web view component's view state: the common load state and the web view's own state.
 */
data class WebViewComponentViewState(
    override val commonViewState: CommonViewState,
    val viewState: SwiftlyWebViewComponentViewState,
) : ViewStateCommon<WebViewComponentViewState>
