/*
 * One Function1 whose behaviour is chosen by caseIndex. Cases 0 to 2 each take a model state and
 * return a copy updated from payload. Any other index treats the argument as an ad id and reports
 * a click on it. The type payload must have changes with the case, and a wrong type throws
 * ClassCastException.
 */
package app.defaults

import com.caltano.platform.framework.mvi.sample.LoginError
import com.caltano.platform.framework.mvi.sample.SampleModelState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.ui.cashback.cashoutmethods.CashOutMethodsModelState
import com.caltano.platform.ui.cashback.cashoutmethods.PaymentMethod
import com.caltano.platform.ui.componentCore.AdActionType
import com.caltano.platform.ui.componentCore.AdType
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsArguments
import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsModelState

// caseIndex selects which of the merged lambda bodies runs; payload is the captured value.
class ErrorStateLambdas(val payload: Any?, val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val state = p1 as CashOutMethodsModelState
                val text = payload as String
                // Only the text input of the selected method gets the text. For example, with
                // PAYPAL selected, venmoTextInput keeps its old value.
                return when (state.selectedPaymentMethod) {
                    PaymentMethod.VENMO -> state.copy(venmoTextInput = text)
                    PaymentMethod.PAYPAL -> state.copy(paypalTextInput = text)
                }
            }
            1 -> {
                val state = p1 as SampleModelState
                // Ends the login attempt and stores the failure. The outcome's error must be a
                // LoginError, or the cast throws.
                return state.copy(loginInProgress = false, error = (payload as Outcome.Error<*>).error as LoginError)
            }
            2 -> {
                val state = p1 as CouponDetailsModelState
                val args = payload as CouponDetailsArguments
                return state.copy(
                    couponId = args.couponId,
                    screenAttributes = args.screenAttributes,
                    isRebate = args.isRebate,
                    storeLocatorEnabled = args.storeLocatorEnabled,
                )
            }
        }
        // Reached for every caseIndex outside 0 to 2. The click passes an empty string as its
        // second argument, with no action type and an unknown ad type.
        val id = p1 as String
        (payload as SwiftlyAdPlacementViewState.Multiple).onClick(id, "", AdActionType.None, AdType.Unknown)
        return Unit
    }
}
