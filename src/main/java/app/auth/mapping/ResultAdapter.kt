package app.auth.mapping

import com.caltano.platform.domain.auth.model.LoginWithStoreResult
import com.caltano.platform.domain.auth.model.ShopperAccountUpdateResult

/**
 * Variant 1 wraps a [LoginWithStoreResult] in a [ShopperAccountUpdateResult.StoreUpdateWithAuthFlowResult];
 * the other variants accept a string and do nothing.
 */
class ResultAdapter(private val variant: Int) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        return when (variant) {
            0 -> {
                // The cast only checks the type. A null or non-String input throws
                // ClassCastException, and the string itself is discarded.
                input as String
                Unit
            }
            // Only variant 1 returns a value. All other variants return Unit.
            1 -> ShopperAccountUpdateResult.StoreUpdateWithAuthFlowResult(input as LoginWithStoreResult)
            else -> {
                input as String
                Unit
            }
        }
    }
}
