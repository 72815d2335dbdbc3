/*
 * Runs one of three actions that take no arguments, chosen by kind. Kind 0 calls the key tile's
 * third tap handler when present, 1 resolves the ads navigation router from a Koin scope, and any
 * other kind dismisses the web view's error dialog.
 */
package app.ui

import com.caltano.platform.di.adsNavigationRouterQualifier
import com.caltano.platform.feature.webview.presentation.DefaultWebViewViewModel
import com.caltano.platform.feature.webview.presentation.WebViewIntent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.ui.componentCore.SwiftlyKeyTileViewState

import org.koin.core.scope.Scope

internal class KeyTileWebViewAction(
    private val target: Any,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as SwiftlyKeyTileViewState).third?.onTap?.invoke()
            // Unit is returned whether or not a handler ran.
            Unit
        }
        1 -> (target as Scope).get<BaseNavigationRouter>(
            qualifier = adsNavigationRouterQualifier,
        )
        else -> {
            (target as DefaultWebViewViewModel).onIntent(WebViewIntent.OnWebErrorDialogDismissClicked)
            Unit
        }
    }
}
