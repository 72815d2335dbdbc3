/*
 * Dispatches on caseIndex. 0 sets the cash-out save state to FAILURE, 1 returns the redeemed
 * coupon card's discardHint for a String, 2 puts the challenge-list widget into loading, and any
 * other index sets up a navigation argument builder in place and returns Unit.
 */
package app.defaults

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.ui.cashback.cashoutmethods.CashOutMethodsModelState
import com.caltano.platform.ui.cashback.cashoutmethods.InputSaveState
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState
import com.caltano.platform.ui.loyalty.challenges.widget.vertical.ChallengeListWidgetCompositeModelState

// caseIndex selects which of the merged lambda bodies runs.
class SaveFailureLambdas(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val state = p1 as CashOutMethodsModelState
                return state.copy(inputSaveState = InputSaveState.FAILURE)
            }
            1 -> return SwiftlyHCouponCardViewState.Content.Redeemed.discardHint(p1 as String)
            2 -> {
                val state = p1 as ChallengeListWidgetCompositeModelState
                return state.copy(isLoading = true)
            }
        }
        // The builder is changed in place, not copied, so the caller's builder ends up with type
        // NavType.k and with a.b set to true.
        val builder = p1 as NavArgumentBuilder
        val argument = builder
        argument.type = NavType.k
        argument.a.b = true
        return Unit
    }
}
