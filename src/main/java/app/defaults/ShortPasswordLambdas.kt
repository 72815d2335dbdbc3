/*
 * Dispatches on caseIndex. 0 marks the Venmo input invalid, 1 records a ShortPassword login error,
 * 2 returns the failed coupon card's discardLabel for a String, and any other index hides the
 * error dialog on coupon details.
 */
package app.defaults

import com.caltano.platform.framework.mvi.sample.LoginError
import com.caltano.platform.framework.mvi.sample.SampleModelState
import com.caltano.platform.ui.cashback.cashoutmethods.CashOutMethodsModelState
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState
import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsModelState

// caseIndex selects which of the merged lambda bodies runs.
class ShortPasswordLambdas(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val state = p1 as CashOutMethodsModelState
                return state.copy(isVenmoInputInvalid = true)
            }
            1 -> {
                val state = p1 as SampleModelState
                return state.copy(error = LoginError.ShortPassword)
            }
            2 -> return SwiftlyHCouponCardViewState.Content.Failed.discardLabel(p1 as String)
        }
        // The fallback returns an updated state, not Unit. Any argument that is not a
        // CouponDetailsModelState throws ClassCastException.
        val state = p1 as CouponDetailsModelState
        return state.copy(showErrorDialog = false)
    }
}
