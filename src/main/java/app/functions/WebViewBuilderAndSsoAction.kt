/*
 * The kind picks the branch, and withId is the bound value. Kind 0 maps challenges through the
 * remote data source. Kind 1 builds a WebView from the web view component state. Kind 2 places
 * each child at the origin. Any other kind sends an SSO sign-in intent to the phone sign-in view
 * model. Kind 1 sets up cookies, layout, JavaScript, bridges and clients inside apply before it
 * loads any content.
 */
package app.functions

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import com.caltano.platform.componentlibrary.compose.organism.swiftlywebview.FullScreenWebChromeClient
import com.caltano.platform.componentlibrary.compose.organism.swiftlywebview.SwiftlyWebComponentViewClient
import com.caltano.platform.componentlibrary.compose.organism.swiftlywebview.WebAppInterface
import com.caltano.platform.data.loyalty.challenges.DefaultChallengesRemoteDataSource
import com.caltano.platform.feature.identity.presentation.signinwithphone.AndroidSignInWithPhoneViewModel
import com.caltano.platform.feature.identity.presentation.signinwithphone.SignInWithPhoneIntent
import com.caltano.platform.framework.ui.navigation.sso.SsoScreenType
import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentSource
import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentViewState
import app.ui.webview.WebMessageHandlerInstaller

class WebViewBuilderAndSsoAction(val withId: Any?, val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> DefaultChallengesRemoteDataSource.mapChallenges(
                withId as DefaultChallengesRemoteDataSource,
                p1 as List<Nothing>
            )
            1 -> {
                val state = (withId as SwiftlyWebViewComponentViewState)
                // Later the same argument is cast to Activity for the chrome client, so kind 1
                // needs an Activity and not just any Context.
                val androidX = WebView((p1 as Context)).apply {
                    CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
                    // A value of -1 in both directions is MATCH_PARENT, so the view fills its
                    // parent.
                    layoutParams = ViewGroup.LayoutParams(
                        -1,
                        -1
                    )
                    settings.apply {
                        javaScriptEnabled = true
                    }

                    // Each name in the handler's interfaceNames gets its own WebAppInterface, all
                    // bound to the same handler. If there is no handler, no JavaScript interface
                    // is added.
                    state.messageHandler?.let { value ->
                        (value.interfaceNames as List<String>).forEach { key ->
                            this@apply.addJavascriptInterface(WebAppInterface(value), key)
                        }
                    }
                    this@apply.webChromeClient = FullScreenWebChromeClient(p1 as Activity)
                    // The installer gets both the state and this view, and then it is passed to
                    // the view client.
                    val webClient = (WebMessageHandlerInstaller(state, this@apply))

                    this@apply.webViewClient =
                        SwiftlyWebComponentViewClient(state.onPageStarted, state.onPageFinished, webClient)

                    // Raw HTML is loaded as UTF-8 text/html with a null base URL and a null
                    // history URL. A URL source is loaded with the state's headers.
                    when (val source = state.source) {
                        is SwiftlyWebViewComponentSource.RawHtml -> loadDataWithBaseURL(
                            null,
                            source.html,
                            "text/html",
                            "UTF-8",
                            null
                        )

                        is SwiftlyWebViewComponentSource.Url -> this@apply.loadUrl(
                            source.url,
                            state.headers
                        )
                    }
                }

                androidX
            }

            2 -> {
                val placement = p1 as PlacementScope
                // Every placeable goes at offset (0, 0), so the children overlap. placeRelative
                // mirrors the position in right-to-left layouts.
                for (its in (withId as ArrayList<Placeable>)) {
                    with(placement) { its.placeRelative(0, 0) }
                }
                Unit
            }

            else -> {
                (withId as AndroidSignInWithPhoneViewModel).onIntent(SignInWithPhoneIntent.OnSsoSignInPressed(p1 as SsoScreenType))
                Unit
            }
        }
}
