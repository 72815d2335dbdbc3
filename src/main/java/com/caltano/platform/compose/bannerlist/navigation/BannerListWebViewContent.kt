package com.caltano.platform.compose.bannerlist.navigation

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlywebview.SwiftlyWebComponentView
import com.caltano.platform.feature.webview.presentation.WebViewComponentViewState

/** The banner list's web view page: the web view component, drawn from its view state. */
@Composable
internal fun BannerListWebViewContent(state: WebViewComponentViewState) {
    SwiftlyWebComponentView(state = state.viewState)
}
