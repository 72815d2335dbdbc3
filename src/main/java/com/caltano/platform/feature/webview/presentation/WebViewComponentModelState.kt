/*
 * Holds the immutable state of a web view component: its content source, request headers, optional
 * native browser settings, title, current error, a token-refresh flag and a queue of scripts to
 * run. Through StateCommon, copyCommon swaps only the shared CommonState.
 */
package com.caltano.platform.feature.webview.presentation

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon
import com.caltano.platform.ui.componentCore.NativeBrowserConfig
import com.caltano.platform.ui.componentCore.SwiftlyJSScript
import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentError
import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentSource

data class WebViewComponentModelState(
    override val commonState: CommonState,
    val source: SwiftlyWebViewComponentSource,
    val headers: Map<String, String>,
    val nativeBrowserConfig: NativeBrowserConfig?,
    val title: String,
    val error: SwiftlyWebViewComponentError?,
    val refreshAuthenticationToken: Boolean,
    val jsScriptQueue: List<SwiftlyJSScript>,
) : StateCommon {

    /**
     * Uses the data class copy, so a new instance comes back and every other field, including the
     * script queue, is kept as is.
     */
    override fun copyCommon(commonState: CommonState): WebViewComponentModelState = copy(
        commonState = commonState,
    )
}
