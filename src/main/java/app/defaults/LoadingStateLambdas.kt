/*
 * Marks a state as busy, chosen by caseIndex. 0 sets the cash-out save state to LOADING, 1 flags a
 * login in progress, and any other index passes the String argument to the redeemed coupon card's
 * discardPrompt and returns its result.
 */
package app.defaults

import com.caltano.platform.framework.mvi.sample.SampleModelState
import com.caltano.platform.ui.cashback.cashoutmethods.CashOutMethodsModelState
import com.caltano.platform.ui.cashback.cashoutmethods.InputSaveState
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState

// caseIndex selects which of the merged lambda bodies runs.
class LoadingStateLambdas(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val state = p1 as CashOutMethodsModelState
                return state.copy(inputSaveState = InputSaveState.LOADING)
            }
            1 -> {
                val state = p1 as SampleModelState
                return state.copy(loginInProgress = true)
            }
        }
        return SwiftlyHCouponCardViewState.Content.Redeemed.discardPrompt(p1 as String)
    }
}
