package app.lambdas2

import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountModelState
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState

@Suppress("UNUSED_EXPRESSION")
class CompleteAccountStateUpdater(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                p1 as String
                Unit
            }

            1 -> SwiftlyVCouponCardViewState.Content.Redeemed.defaultRedeemedCallback(p1 as String)

            else -> (p1 as CompleteShopperAccountModelState).copy(isLoading = true)
        }
}
