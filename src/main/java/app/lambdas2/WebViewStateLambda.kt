/*
 * Selector 0 passes a String to the multiple-banner ad placement's onAction and returns its
 * result. Any other selector returns a copy of the web view state with its data load state set to
 * Loaded.
 */
package app.lambdas2

import com.caltano.platform.feature.webview.presentation.WebViewComponentModelState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState

// Small lambdas merged into one class; [selector] picks the body that runs.
class WebViewStateLambda(@JvmField val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                SwiftlyAdPlacementViewState.MultipleBanner.onAction(p1 as String)
            }
            else -> {
                val state = p1 as WebViewComponentModelState
                // Data class copy is shallow, so commonState has to be copied as well to change
                // only its dataLoadState.
                state.copy(
                    commonState = state.commonState.copy(dataLoadState = LoadState.Loaded),
                )
            }
        }
    }
}
