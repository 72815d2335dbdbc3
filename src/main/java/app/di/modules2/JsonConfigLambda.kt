/*
 * Holds four small callbacks chosen by selector: a Json configuration block, a cart state copy
 * that clears one dialog flag, and two string no-ops.
 */
package app.di.modules2

import com.caltano.platform.feature.cart.presentation.cart.CartModelState
import kotlinx.serialization.json.JsonBuilder

class JsonConfigLambda(val selector: Int) : (Any?) -> Any? {
    override fun invoke(value1: Any?): Any? {
        return when (selector) {
            0 -> {
                value1 as JsonBuilder

                // Unknown keys are skipped instead of failing decoding, and lenient mode accepts
                // loosely formatted input such as unquoted strings.
                value1.ignoreUnknownKeys = true
                value1.isLenient = true
                Unit
            }

            1 -> {
                value1 as CartModelState

                value1.copy(showPrireTixDialog=false)
            }

            2 -> {
                // The clipped coupon card's default tap action: a no-op.
                value1 as kotlin.String
                Unit
            }

            else -> {
                value1 as kotlin.String
                Unit
            }
        }
    }
}
