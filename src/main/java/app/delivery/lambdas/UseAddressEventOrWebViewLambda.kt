/*
 * Kind 0 copies the inputs of a DidTapUseThisAddress event into a UserAddressModelState. Any other
 * kind removes the queued JavaScript entries that match the target string from a
 * WebViewComponentModelState.
 */
package app.delivery.lambdas

import actions2.JsScriptMatcher
import com.caltano.platform.feature.priretix.presentation.savedaddresses.SuggestedDeliveryAddressExternalEvent.DidTapUseThisAddress
import com.caltano.platform.feature.priretix.presentation.savedaddresses.UserAddressModelState
import com.caltano.platform.feature.webview.presentation.WebViewComponentModelState

class UseAddressEventOrWebViewLambda(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any? {
    /**
     * The webview branch filters a mutable copy of jsScriptQueue, so the list held by the passed
     * state is left unchanged.
     */
    override fun invoke(p1: Any?): Any? = if (kind == 0) (p1 as UserAddressModelState).copy(inputs = (target as DidTapUseThisAddress).inputs, shouldPopBackStack = false)
    else (p1 as WebViewComponentModelState).run { copy(jsScriptQueue = jsScriptQueue.toMutableList().apply { removeAll(JsScriptMatcher(jsString = target as String)) }.toList()) }
}
