/*
 * Holds the immutable state of the full web view screen, which also carries its children's view
 * state, extra header types, close and back-button settings and an optional telemetry action
 * attempt. As a CompositeStateCommon, it is updated through copyCommon.
 */
package com.caltano.platform.feature.webview.presentation

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.ui.componentCore.BackButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyWebViewError
import com.caltano.platform.ui.componentCore.SwiftlyWebViewSource

// Model state of WebView feature.
data class WebViewModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val source: SwiftlyWebViewSource,
    val headers: Map<String, String>,
    val additionalHeaders: List<WebViewHeaderType>,
    val title: String,
    val closeEnabled: Boolean,
    val error: SwiftlyWebViewError?,
    val backButtonStyle: BackButtonStyle,
    val refreshAuthenticationToken: Boolean,
    val telemetryActionAttempt: String?,
) : CompositeStateCommon {

    /**
     * Replaces the common and the children state in one copy; both arguments are required, so a
     * caller changing only one must pass the current value of the other.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): WebViewModelState {
        return copy(
            commonState = common,
            childrenViewState = childrenViewState,
        )
    }
}
