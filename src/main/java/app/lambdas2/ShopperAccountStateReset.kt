package app.lambdas2

import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountModelState
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState
import com.caltano.platform.ui.home.HomePageModelState

class ShopperAccountStateReset(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (this.caseIndex) {
            0 -> {
                p1 as String
                kotlin.Unit
                
            }
            1 -> {
                SwiftlyVCouponCardViewState.Content.Redeemed.ignoreString6(p1 as String)
                
            }
            // This sets navigatedToFulfillment to true and leaves the other home page fields
            // unchanged.
            2 -> {
                (p1 as HomePageModelState).copy(
                    navigatedToFulfillment = true
                )
            }
            else -> {
                p1 as CompleteShopperAccountModelState
                // signUpError and pendingEvent are cleared together, whereas
                // ShopperAccountStateClearer drops only the error.
                p1.copy(
                    signUpError = null,
                    pendingEvent = null
                )
            }
        }
    }
}
