/*
 * Hosts a web view in a Compose box and layers either an error panel or a spinner over it. The
 * factory builds the WebView once and wires in message handlers, a full-screen chrome client and a
 * SwiftlyWebComponentViewClient built from the state's callbacks. WebViewComponentUpdater runs as
 * the AndroidView update block. It receives the current state plus two remembered holders that
 * persist between its runs.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlywebview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.webview.WebMessageHandlerInstaller
import app.ui.webview.WebViewComponentUpdater
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.swiftlyspinner.SwiftlySpinner
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.ext.findActivity
import com.caltano.platform.ui.componentCore.SwiftlySpinnerViewState
import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentViewState

/**
 * A web view driven by its view state: the source loads while no error stands in for the page
 * (and again once an error is cleared), each pending script runs once, the page reaches the
 * state's message handlers, and an error is shown over the page with its icon and message.
 */
@Composable
fun SwiftlyWebComponentView(
    state: SwiftlyWebViewComponentViewState,
    modifier: Modifier = Modifier,
) {
    // Remembered, so this holder lasts across recompositions for as long as the composable stays
    // in the composition; it is handed to the updater with each state.
    val sourceApplied = remember { mutableStateOf(false) }
    // A nullable string holder that starts as null and is shared with the updater, kept across
    // recompositions like sourceApplied.
    val scriptApplied = remember { mutableStateOf<String?>(null) }
    Box(modifier = modifier.fillMaxSize()) {
        // factory runs once per view instance, so the settings, interfaces and clients set here
        // are fixed at creation. The callbacks read from the state here are those of the state at
        // that moment. Later state changes reach the view only through update.
        AndroidView(
            factory = { context ->
                swiftlyWebView(context).apply {
                    // DOM storage is enabled on top of the scripting and third-party cookies that
                    // swiftlyWebView already turns on.
                    settings.domStorageEnabled = true
                    // Each handler name gets its own interface around the same handler, added
                    // before the first load so the first page can reach them.
                    state.messageHandler?.let { handler ->
                        handler.names.forEach { name -> addJavascriptInterface(WebAppInterface(handler), name) }
                    }
                    // The full-screen client needs an activity. If the context yields none, no
                    // chrome client is set.
                    context.findActivity()?.let { webChromeClient = FullScreenWebChromeClient(it) }
                    // installMessageHandlers is bound to an installer for this state and this web
                    // view, and the client calls it as each page starts. Any non-null
                    // nativeBrowserConfig turns on opening followed links in the phone's browser.
                    webViewClient = SwiftlyWebComponentViewClient(
                        onLoadFailure = state.onLoadFailure,
                        onLoadFinished = state.onLoadFinished,
                        installMessageHandlers = WebMessageHandlerInstaller(state, this)::invoke,
                        onRedirect = state.redirectionPolicy?.onRedirect,
                        openInNativeBrowser = state.nativeBrowserConfig != null,
                    )
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = WebViewComponentUpdater(sourceApplied, state, scriptApplied),
        )
        val error = state.error
        // An error wins over loading: when both are set, only the error panel is drawn. It fills
        // the box and its opaque background covers the page.
        if (error != null) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(LocalComposeSwiftlyColor.current.layoutSurfaceLow)
                    .padding(SwiftlySpacing.i),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // With a null content description, accessibility services skip the icon and read
                // the message text below it instead.
                Icon(
                    painter = error.icon.painter(),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    tint = LocalComposeSwiftlyColor.current.layoutOnSurface,
                )
                Spacer(modifier = Modifier.height(SwiftlySpacing.e))
                SwiftlyText(
                    text = error.message,
                    style = SwiftlyTextStyle(
                        typography = SwiftlyTypography.BodyRegular,
                        color = LocalComposeSwiftlyColor.current.layoutOnSurface,
                    ),
                    textAlign = TextAlign.Center,
                )
            }
        } else if (state.isLoading) {
            // No alignment is given, so the spinner sits at the box's top start. It uses a default
            // view state.
            SwiftlySpinner(SwiftlySpinnerViewState())
        }
    }
}
