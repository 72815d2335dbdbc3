package app.lambdas2

import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountModelState
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState

class ShopperAccountStateUpdater(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (this.caseIndex) {
            0 -> {
                p1 as String
                kotlin.Unit
                
            }
            1 -> {
                SwiftlyVCouponCardViewState.Content.Redeemed.ignoreString5(p1 as String)
                
            }
            else -> {
                p1 as CompleteShopperAccountModelState
                // isSettingUpAnonymous is reset to null, not false, and any pending event is
                // dropped. All other fields are copied unchanged.
                p1.copy(
                    isSettingUpAnonymous = null,
                    pendingEvent = null
                )
            }
        }
    }
}
