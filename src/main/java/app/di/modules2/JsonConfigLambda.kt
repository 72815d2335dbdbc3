package app.di.modules2

import com.caltano.platform.feature.cart.presentation.cart.CartModelState
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState
import kotlinx.serialization.json.JsonBuilder

class JsonConfigLambda(val selector: Int) : (Any?) -> Any? {
    override fun invoke(value1: Any?): Any? {
        return when (selector) {
            0 -> {
                value1 as JsonBuilder

                // Unknown keys are skipped instead of failing the decode. Lenient mode accepts
                // relaxed syntax such as unquoted keys.
                value1.ignoreUnknownKeys = true
                value1.isLenient = true
                Unit
            }

            1 -> {
                value1 as CartModelState

                // Hides the fulfillment selector dialog and keeps the rest of the cart state.
                value1.copy(showPrireTixDialog=false)
            }

            2 -> SwiftlyHCouponCardViewState.Content.Clipped.transformText(value1 as kotlin.String)

            else -> {
                // Only the type is checked. The string is unused.
                value1 as kotlin.String
                Unit
            }
        }
    }
}
