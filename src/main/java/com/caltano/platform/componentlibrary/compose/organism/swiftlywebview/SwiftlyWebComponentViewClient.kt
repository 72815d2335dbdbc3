package com.caltano.platform.componentlibrary.compose.organism.swiftlywebview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentError

/**
 * Installs the page's message handlers as each page starts, reports finished pages and failed
 * page loads, passes each navigation to the redirect callback, and, with [openInNativeBrowser],
 * opens followed links in the phone's browser instead of the web view.
 */
class SwiftlyWebComponentViewClient(
    private val onLoadFailure: (SwiftlyWebViewComponentError) -> Unit,
    private val onLoadFinished: (url: String) -> Unit,
    private val installMessageHandlers: () -> Unit,
    private val onRedirect: ((url: String) -> Unit)? = null,
    private val openInNativeBrowser: Boolean = false,
) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        installMessageHandlers()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        onLoadFinished(url.orEmpty())
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (request?.isForMainFrame != true || error == null) return
        onLoadFailure(
            when (error.errorCode) {
                ERROR_HOST_LOOKUP, ERROR_CONNECT, ERROR_TIMEOUT -> SwiftlyWebViewComponentError.Network
                else -> SwiftlyWebViewComponentError.Unknown(error.description?.toString())
            }
        )
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        onRedirect?.invoke(url)
        if (openInNativeBrowser) {
            try {
                view.context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e: ActivityNotFoundException) {
                // No installed app handles the link, so it is left unopened.
            }
            return true
        }
        return false
    }
}
