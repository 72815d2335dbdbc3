/*
 * Applies a web view component's view state to a WebView on each call. Two MutableState values
 * remember what was already applied, so repeated calls with the same state neither reload the page
 * nor rerun a script.
 */
package app.ui.webview

import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.caltano.platform.ui.componentCore.SwiftlyJSScript
import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentSource
import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentViewState

class WebViewComponentUpdater(
    private val sourceApplied: MutableState<Boolean>,
    private val viewState: SwiftlyWebViewComponentViewState,
    private val scriptApplied: MutableState<String?>,
) : Function1<WebView, Unit> {
    override fun invoke(view: WebView) {
        // The source is loaded only when shouldApplySource changes to true. A change to false is
        // just recorded, so the flag must go false and back to true before the page loads again.
        if (sourceApplied.value != viewState.shouldApplySource) {
            sourceApplied.value = viewState.shouldApplySource
            if (sourceApplied.value) {
                when (val source = viewState.source) {
                    is SwiftlyWebViewComponentSource.RawHtml -> view.loadDataWithBaseURL(
                        null,
                        source.data,
                        "text/html",
                        "UTF-8",
                        null,
                    )
                    is SwiftlyWebViewComponentSource.Url -> view.loadUrl(source.url, viewState.additionalHeaders)
                }
            }
        }
        // Each script runs once per id, so a pending script whose id matches the last applied id
        // is skipped even if its text differs.
        viewState.pendingScript?.let { scriptToApply: SwiftlyJSScript ->
            if (scriptApplied.value != scriptToApply.id) {
                view.evaluateJavascript(
                    scriptToApply.script,
                    ValueCallback { scriptToApply.onResult(it) },
                )
                // The id is recorded as soon as evaluation is queued, so onHandled fires before
                // onResult delivers the asynchronous result.
                scriptApplied.value = scriptToApply.id
                scriptToApply.onHandled(scriptToApply.id)
            }
        }
    }
}
