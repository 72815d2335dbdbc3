package com.caltano.platform.feature.identity.compose.oidclogin

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentSource
import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentViewState

@Composable
public fun OIDCLoginScreen(oidcViewState: SwiftlyWebViewComponentViewState) {
    // Throws ClassCastException unless the source is a URL.
    val oidcUrl = oidcViewState.source as SwiftlyWebViewComponentSource.Url
    val redirectionPolicy = oidcViewState.redirectionPolicy
    
    // Created once per composition with no keys, so a changed redirection policy is not picked up.
    // The prefix is the redirect_uri the sign-in URL names; a missing one becomes empty, which turns
    // off redirect handling.
    val webViewClient = remember {
        OidcRedirectWebViewClient(
            redirectPrefix = Uri.parse(oidcUrl.url).getQueryParameter("redirect_uri") ?: "",
            redirectionPolicy = redirectionPolicy,
        )
    }

    val factory = remember(oidcUrl) {
        { context: Context ->
            WebView(context).apply {
                // Set before loadUrl so the first navigation already goes through the redirect
                // check.
                this.webViewClient = webViewClient
                loadUrl(oidcUrl.url)
            }
        }
    }

    AndroidView(
        factory = factory,
        modifier = Modifier.fillMaxSize(),
    )
}
