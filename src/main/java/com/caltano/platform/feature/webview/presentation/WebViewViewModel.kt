package com.caltano.platform.feature.webview.presentation

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.ScreenViewModel

/** The web view screen: a top bar around its one child, the web view component. */
interface WebViewViewModel : ScreenViewModel<WebViewArguments, WebViewIntent, WebViewViewState, ExternalEvent> {
    val webViewComponentViewModel: WebViewComponentViewModel
}
