package app.lambdas2

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.UpdateShopperAccountModelState
import com.caltano.platform.ui.componentCore.SwiftlyToggleTileViewState
import com.caltano.platform.util.logger

/** Several callbacks in one class; [switching_field] selects which one runs. */
class UpdateShopperAccountLambda(@JvmField val switching_field: Int) : (Any?) -> Any? {

    /**
     * Selectors 0 to 3 pick fixed callbacks. Every other value, negative ones too, expects an
     * UpdateShopperAccountModelState.
     */
    override fun invoke(p1: Any?): Any? {
        return when (switching_field) {
            0 -> {
                p1 as String
                logger.d("did tap")
                Unit
            }
            1 -> SwiftlyToggleTileViewState.onToggleSelected(p1 as String)
            2 -> {
                p1 as String
                Unit
            }
            // Returns the value held by details, not the details object.
            3 -> (p1 as ShopperAccount).details.value
            else -> {
                val modelState = p1 as UpdateShopperAccountModelState
                // Only the error is cleared, and every other field carries over.
                modelState.copy(error = null)
            }
        }
    }
}
