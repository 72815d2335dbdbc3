/*
 * Dispatches on caseIndex. 0 sets the cash-out save state to SUCCESS, 1 returns the redeemed
 * coupon card's discardMessage for a String, and any other index changes a navigation argument
 * builder in place so its type is boolean, then returns Unit.
 */
package app.defaults

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.ui.cashback.cashoutmethods.CashOutMethodsModelState
import com.caltano.platform.ui.cashback.cashoutmethods.InputSaveState
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState

// caseIndex selects which of the merged lambda bodies runs.
class SaveSuccessLambdas(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val state = p1 as CashOutMethodsModelState
                return state.copy(inputSaveState = InputSaveState.SUCCESS)
            }
            1 -> return SwiftlyHCouponCardViewState.Content.Redeemed.discardMessage(p1 as String)
        }
        val builder = p1 as NavArgumentBuilder
        builder.type = NavType.BoolType
        return Unit
    }
}
