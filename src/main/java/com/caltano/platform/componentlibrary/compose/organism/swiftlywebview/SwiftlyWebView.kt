package com.caltano.platform.componentlibrary.compose.organism.swiftlywebview

import android.content.Context
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.webview.WebViewSourceUpdater
import com.caltano.platform.ui.componentCore.SwiftlyWebViewViewState

/**
 * A full-screen web page: the source is loaded with the state's headers once the view is shown,
 * and load errors of the page itself go to [SwiftlyWebViewViewState.webError].
 */
@Composable
fun SwiftlyWebView(
    viewState: SwiftlyWebViewViewState,
    modifier: Modifier = Modifier,
) {
    // Remembered across recompositions, so a new state with the same source does not reload.
    val sourceApplied = remember { mutableStateOf(false) }
    AndroidView(
        factory = { context ->
            swiftlyWebView(context).apply {
                webViewClient = SwiftlyWebViewClient(viewState.webError)
            }
        },
        modifier = modifier.fillMaxSize(),
        update = WebViewSourceUpdater(sourceApplied, viewState),
    )
}

/** A full-size web view that runs scripts and accepts third-party cookies, as both web views need. */
internal fun swiftlyWebView(context: Context): WebView = WebView(context).apply {
    CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
    layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
    )
    settings.javaScriptEnabled = true
}
