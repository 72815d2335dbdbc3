/*
 * Dispatches on caseIndex. 0 makes Venmo the selected cash-out method, 1 returns a copy of a
 * product-list state, 2 returns the failed coupon card's discardCaption for a String argument, and
 * any other index returns Unit without reading the argument.
 */
package app.defaults

import com.caltano.platform.feature.products.presentation.productlist.ProductListModelState
import com.caltano.platform.ui.cashback.cashoutmethods.CashOutMethodsModelState
import com.caltano.platform.ui.cashback.cashoutmethods.PaymentMethod
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState

// caseIndex selects which of the merged lambda bodies runs.
class PaymentMethodVenmoLambdas(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val state = p1 as CashOutMethodsModelState
                return state.copy(selectedPaymentMethod = PaymentMethod.VENMO)
            }
            1 -> {
                val state = p1 as ProductListModelState
                return state.copy(storeId = state.storeId)
            }
            2 -> return SwiftlyHCouponCardViewState.Content.Failed.discardCaption(p1 as String)
        }
        return Unit
    }
}
