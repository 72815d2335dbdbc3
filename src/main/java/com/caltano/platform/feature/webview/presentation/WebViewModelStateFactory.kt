/*
 * Gives the web view screen's starting model state, used before the arguments set the page. The
 * close button starts enabled with the Close style, and there is no error, title or pending token
 * refresh.
 */
package com.caltano.platform.feature.webview.presentation

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.ui.componentCore.BackButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyWebViewSource

/** Nothing to show until the arguments come: an empty URL with a close button. */
internal object WebViewModelStateFactory : ModelStateFactory {
    /**
     * Both header collections start empty: the header map and the additional header list alike.
     */
    override fun initialModelState() = WebViewModelState(
        commonState = CommonState(),
        childrenViewState = CommonViewState(),
        source = SwiftlyWebViewSource.Url(""),
        headers = emptyMap(),
        additionalHeaders = emptyList(),
        title = "",
        closeEnabled = true,
        error = null,
        backButtonStyle = BackButtonStyle.Close,
        refreshAuthenticationToken = false,
        telemetryActionAttempt = null,
    )
}
