package com.caltano.platform.feature.webview.presentation

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel

/** The web view screen: a top bar around its one child, the web view component. */
interface WebViewViewModel : ScreenViewModel<WebViewArguments, WebViewIntent, WebViewViewState, ExternalEvent> {
    val webViewComponentViewModel: WebViewComponentViewModel
}

/** Keeps a [WebViewViewModel] in an Android ViewModel for the web view screen. */
class AndroidWebViewViewModel(
    val mviModel: WebViewViewModel,
) : MviViewModelWrapper<WebViewArguments, WebViewIntent, WebViewViewState, ExternalEvent>(mviModel)
