/*
 * Dispatches on caseIndex. 0 makes PayPal the selected cash-out method, and 2 passes the String
 * argument to the failed coupon card's discardPrompt and returns its result.
 */
package app.defaults

import com.caltano.platform.framework.mvi.sample.SampleModelState
import com.caltano.platform.ui.cashback.cashoutmethods.CashOutMethodsModelState
import com.caltano.platform.ui.cashback.cashoutmethods.PaymentMethod
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState

// caseIndex selects which of the merged lambda bodies runs.
class PaymentMethodPaypalLambdas(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val state = p1 as CashOutMethodsModelState
                return state.copy(selectedPaymentMethod = PaymentMethod.PAYPAL)
            }
            1 -> {
                p1 as SampleModelState
                throw NullPointerException()
            }
            2 -> return SwiftlyHCouponCardViewState.Content.Failed.discardPrompt(p1 as String)
        }
        // Only an index other than 0, 1 and 2 gets here; the argument is never read and no state
        // is changed.
        return Unit
    }
}
