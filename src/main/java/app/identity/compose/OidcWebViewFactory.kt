package app.identity.compose

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentSource

/**
 * Produces the WebView for the OIDC login screen: enables JavaScript and DOM
 * storage, installs the given client and loads the source URL.
 */
private object AppIdentityComposeOidcWebViewFactoryKtSection {
    class OidcWebViewFactory(
        private val webViewClient: WebViewClient,
        private val url: SwiftlyWebViewComponentSource.Url,
    ) : Function1<Context, WebView> {
        override fun invoke(context: Context): WebView {
            return WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                // The label is needed because inside apply, an unqualified webViewClient refers to
                // the WebView's own property.
                webViewClient = this@OidcWebViewFactory.webViewClient
                // The client is set before loadUrl, so the first navigation already goes through
                // it.
                loadUrl(this@OidcWebViewFactory.url.url)
            }
        }
    }
}
