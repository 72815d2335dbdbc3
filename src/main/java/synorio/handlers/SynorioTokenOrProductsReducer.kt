/*
 * Handles two callbacks by kind: kind 0 passes a new push token with the SDK's app to Exponea, and
 * any other kind copies loaded products into a product component state. Source and argument are
 * cast per kind, so wrong types throw.
 */
package synorio.handlers

import com.exponea.sdk.Exponea
import com.caltano.platform.synorio.AndroidSynorioNativeSdk
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentIntent
import com.caltano.platform.feature.products.presentation.productcomponent.ProductComponentModelState

internal class SynorioTokenOrProductsReducer(val kind: Int, val source: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val token = p1 as String
                val sdk = source as AndroidSynorioNativeSdk
                Exponea.handleNewToken(sdk.app, token)
            }
            else -> {
                val state = p1 as ProductComponentModelState
                val intent = source as ProductComponentIntent.OnProductsLoaded
                state.copy(products = intent.products)
            }
        }
    }
}
