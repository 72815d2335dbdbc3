/*
 * Three variants (0 to 2) return a copy of a screen state with one flag changed, and any other
 * variant turns a String into an available coupon card state. An input of the wrong type for the
 * chosen branch throws ClassCastException.
 */
package app.ui.lambdas

import com.caltano.platform.feature.cart.presentation.cart.CartModelState
import com.caltano.platform.feature.priretix.presentation.storedetails.DefaultStoreDetailsViewModelV2.StoreDetailsModelStateV2
import com.caltano.platform.feature.presentation.age_verification.AgeVerificationOTPViewModelState
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState

class CouponCartStateLambda(
    val variant: Int,
) : (Any?) -> Any? {
    /**
     * Variant 5, or any negative value, falls to the else branch, so p1 must then be a String.
     */
    override fun invoke(p1: Any?): Any? =
        when (variant) {
            0 -> (p1 as AgeVerificationOTPViewModelState).copy(
                isError = false,
            )
            1 -> (p1 as StoreDetailsModelStateV2).copy(
                isLoading = false,
            )
            2 -> (p1 as CartModelState).copy(
                isRefreshing = true,
            )
            else -> SwiftlyHCouponCardViewState.Content.Available.fromText(p1 as String)
        }
}
