package com.caltano.platform.feature.webview.presentation

import com.caltano.platform.framework.mvi.MviViewModel

/** An embedded web view (checkout, videos, brand pages): loads a source and passes its messages on. */
interface WebViewComponentViewModel :
    MviViewModel<WebViewComponentArguments, WebViewComponentIntent, WebViewComponentViewState, WebViewComponentExternalEvent>
