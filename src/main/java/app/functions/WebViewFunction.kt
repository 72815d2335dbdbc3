/*
 * Function object whose behaviour is chosen by caseIndex. Case 0 returns the Challenge input with
 * its status replaced, and case 1 passes the Boolean input to the select state's onCheckedChange.
 * Any other value builds a full-size WebView from the input Context, configured and loaded from
 * the SwiftlyWebViewViewState in value.
 */
package app.functions

import android.content.Context
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import com.caltano.platform.componentlibrary.compose.organism.swiftlywebview.SwiftlyWebViewClient
import com.caltano.platform.domain.loyalty.models.challenges.Challenge
import com.caltano.platform.domain.loyalty.models.challenges.ChallengeStatus
import com.caltano.platform.ui.componentCore.SwiftlySelectViewState
import com.caltano.platform.ui.componentCore.SwiftlyWebViewSource
import com.caltano.platform.ui.componentCore.SwiftlyWebViewViewState

class WebViewFunction(val value: Any?, val caseIndex: Int) : (Any?) -> Any {
    override fun invoke(input: Any?): Any = when (caseIndex) {
        0 -> (input as Challenge).copy(status = value as ChallengeStatus)
        1 -> (value as SwiftlySelectViewState).onCheckedChange(
            input as Boolean
        )

        else -> WebView(input as Context).also {
            // Third-party cookies are accepted for this view only, through the process-wide
            // CookieManager.
            CookieManager.getInstance().setAcceptThirdPartyCookies(it, true)
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            it.settings.javaScriptEnabled = true
            val swiftlyWebViewViewState = value as SwiftlyWebViewViewState
            // The client receives the state's load-error and load-finished callbacks, so the
            // caller learns the outcome of the load started below.
            it.webViewClient = SwiftlyWebViewClient(swiftlyWebViewViewState.onLoadError, swiftlyWebViewViewState.onLoadFinished)
            // Raw HTML is loaded with no base URL and no history URL, while a URL load sends the
            // state's headers with the request.
            when (val source = swiftlyWebViewViewState.source) {
                is SwiftlyWebViewSource.RawHtml -> {
                    it.loadDataWithBaseURL(null, source.html, "text/html", "UTF-8", null)
                }
                is SwiftlyWebViewSource.Url -> {
                    it.loadUrl(source.url, swiftlyWebViewViewState.headers)
                }
            }
        }
    }
}
