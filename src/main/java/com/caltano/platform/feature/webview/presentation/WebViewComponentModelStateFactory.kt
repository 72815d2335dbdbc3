package com.caltano.platform.feature.webview.presentation

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentSource

/** Nothing to load until the arguments come: an empty URL, no headers, no scripts. */
internal object WebViewComponentModelStateFactory : ModelStateFactory {
    override fun initialModelState() = WebViewComponentModelState(
        commonState = CommonState(),
        source = SwiftlyWebViewComponentSource.Url(""),
        headers = emptyMap(),
        nativeBrowserConfig = null,
        title = "",
        error = null,
        refreshAuthenticationToken = false,
        jsScriptQueue = emptyList(),
    )
}
