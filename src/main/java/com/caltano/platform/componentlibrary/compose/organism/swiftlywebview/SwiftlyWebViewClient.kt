package com.caltano.platform.componentlibrary.compose.organism.swiftlywebview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.caltano.platform.ui.componentCore.SwiftlyWebViewError

/**
 * Reports a failed load of the page itself (not of its images or scripts) to [webError].
 */
class SwiftlyWebViewClient(
    private val webError: (SwiftlyWebViewError) -> Unit,
) : WebViewClient() {
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (request?.isForMainFrame == true && error != null) {
            webError(SwiftlyWebViewError(error.errorCode, error.description?.toString()))
        }
    }
}
