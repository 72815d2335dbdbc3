package app.lambdas2

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.UpdateShopperAccountModelState
import com.caltano.platform.util.logger

/** Several callbacks in one class; [selector] selects which one runs. */
class UpdateShopperAccountLambda(@JvmField val selector: Int) : (Any?) -> Any? {

    /**
     * Selectors 0 to 3 pick fixed callbacks. Every other value, negative ones too, expects an
     * UpdateShopperAccountModelState.
     */
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                p1 as String
                logger.d("did tap")
                Unit
            }
            1 -> (p1 as String).let { Unit }
            2 -> {
                p1 as String
                Unit
            }
            // Returns the attributes held by the account, not the account.
            3 -> (p1 as ShopperAccount).attributes
            else -> {
                val modelState = p1 as UpdateShopperAccountModelState
                // Only the error is cleared, and every other field carries over.
                modelState.copy(signUpError = null)
            }
        }
    }
}
