/*
 * Holds what the web view screen renders: shared common and screen-level state, the title text,
 * whether closing is enabled, and the callback run on close.
 */
package com.caltano.platform.feature.webview.presentation

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState

public data class WebViewViewState(
    override val commonViewState: CommonViewState,
    val title: String,
    val closeEnabled: Boolean,
    val onCloseClick: () -> Unit,
    override val commonScreenViewState: CommonScreenViewState
) : ScreenViewState<WebViewViewState>
