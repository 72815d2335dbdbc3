/*
 * Holds two prebuilt composable lambdas, and each one renders SwiftlyWebComponentView from a fixed
 * view state. One loads a remote page by URL and sends an extra request header and a title. The
 * other renders an inline HTML string. Because the lambdas are fields of a singleton object, every
 * caller shares the same instances.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlywebview.SwiftlyWebComponentView
import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentSource
import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentViewState

internal object ComposableSingletonsSwiftlyWebViewSampleScreen {
    @JvmField
    val urlWebViewSample: @Composable () -> Unit = {
        SwiftlyWebComponentView(
            state = SwiftlyWebViewComponentViewState(
                source = SwiftlyWebViewComponentSource.Url(
                    url = "https://manytools.org/http-html-text/http-request-headers/"
                ),
                additionalHeaders = mapOf("sample-header" to "sample-value"),
                title = "Sample"
            )
        )
    }

    /**
     * Unlike the URL sample, this state passes no headers or title, so those take whatever
     * defaults the view state declares.
     */
    @JvmField
    val rawHtmlWebViewSample: @Composable () -> Unit = {
        SwiftlyWebComponentView(
            state = SwiftlyWebViewComponentViewState(
                source = SwiftlyWebViewComponentSource.RawHtml(
                    data = "<!DOCTYPE html>\n<html>\n<head>\n    <title>My Simple Web Page</title>\n</head>\n<body>\n    <h1>Welcome to Acme Web Page</h1>\n    <img src=\"https://assets.example/acme-logo.png\">\n    <p>This is a short description of acme web page. It's a simple example of HTML content.</p>\n</body>\n</html>"
                )
            )
        )
    }
}
