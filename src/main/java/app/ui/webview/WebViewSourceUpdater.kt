/*
 * Loads a web view's source into a WebView only when shouldApplySource changes. The last value
 * seen is kept in a MutableState, so repeated calls for an unchanged state do nothing.
 */
package app.ui.webview

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.caltano.platform.ui.componentCore.SwiftlyWebViewSource
import com.caltano.platform.ui.componentCore.SwiftlyWebViewViewState

class WebViewSourceUpdater(
    private val sourceApplied: MutableState<Boolean>,
    private val viewState: SwiftlyWebViewViewState,
) : Function1<WebView, Unit> {
    override fun invoke(view: WebView) {
        if (sourceApplied.value != viewState.shouldApplySource) {
            sourceApplied.value = viewState.shouldApplySource
            // Only the false-to-true change loads anything: raw HTML goes in as UTF-8 text/html
            // with no base or history URL, and a URL is loaded with the state's headers.
            if (sourceApplied.value) {
                when (val source = viewState.source) {
                    is SwiftlyWebViewSource.RawHtml -> view.loadDataWithBaseURL(
                        null,
                        source.data,
                        "text/html",
                        "UTF-8",
                        null,
                    )
                    is SwiftlyWebViewSource.Url -> view.loadUrl(source.url, viewState.headers)
                }
            }
        }
    }
}
