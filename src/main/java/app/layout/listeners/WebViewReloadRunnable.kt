package app.layout.listeners

import android.webkit.WebView
import com.urbanairship.android.layout.view.`WebViewView$loadWebView$client$1$1`
import java.lang.ref.WeakReference

/**
 * Encapsulates a runnable that loads the client's URL into a web view reference, if the web view
 * is still available.
 *
 * @param webViewReference A weak reference to the parent [WebView].
 * @param client The web view client holding the URL to load.
 */
class WebViewReloadRunnable(
    private val webViewReference: WeakReference<*>,
    private val client: `WebViewView$loadWebView$client$1$1`,
) : Runnable {
    /**
     * If the web view has been collected the load is skipped; the weak reference keeps a pending
     * runnable from holding it alive.
     */
    override fun run() {
        (webViewReference.get() as WebView?)?.let {
            it.loadUrl(client.d.o)
        }
    }
}
