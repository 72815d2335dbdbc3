/*
 * Catches WebView navigations whose URL begins with the redirect prefix, passes the URL to the
 * redirection policy's callback and stops the load, while other URLs load normally; page starts
 * are also reported to the Embrace instrumentation.
 */
package com.caltano.platform.feature.identity.compose.oidclogin

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentViewState
import io.embrace.android.embracesdk.internal.instrumentation.bytecode.WebViewClientBytecodeEntrypoint

internal class OidcRedirectWebViewClient(
    private val redirectPrefix: String,
    private val redirectionPolicy: SwiftlyWebViewComponentViewState.URLRedirectionPolicy?,
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url.toString()
        // The empty check is needed because every URL starts with an empty string, which would
        // capture all navigation.
        return if (redirectPrefix.isNotEmpty() && url.startsWith(redirectPrefix)) {
            redirectionPolicy?.onRedirect?.invoke(url)
            // The load is stopped even when no policy or callback is set.
            true
        } else {
            false
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        WebViewClientBytecodeEntrypoint.onPageStarted(url)
    }
}
