/*
 * Kind 0 copies the view model's current address inputs into the passed UserAddressModelState. Any
 * other kind marks a WebViewComponentModelState as Failed and records target as its webviewError.
 */
package app.delivery.lambdas

import com.caltano.platform.feature.priretix.presentation.savedaddresses.DefaultInputDeliveryAddressViewModel
import com.caltano.platform.feature.priretix.presentation.savedaddresses.UserAddressModelState
import com.caltano.platform.feature.webview.presentation.WebViewComponentModelState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentError

class InputsOrWebViewFailureLambda(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = if (kind == 0) {
        val modelState = target
        // The view model's state is read on each invoke, so the inputs reflect the time of the
        // call, not the time of construction.
        val entityModels = (modelState as DefaultInputDeliveryAddressViewModel).modelState as UserAddressModelState
        with(p1 as UserAddressModelState) { copy(inputs = entityModels.inputs, shouldPopBackStack = false) }
    } else (p1 as WebViewComponentModelState).run {
        copy(commonState = commonState.copy(loadState = LoadState.Failed), webviewError = target as SwiftlyWebViewComponentError)
    }
}
