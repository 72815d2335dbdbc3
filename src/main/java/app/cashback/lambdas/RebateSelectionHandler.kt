/*
 * Turns a rebate id into a DidSelectRebate event on the view model, but only when that id exists
 * among the rebates held by the captured state.
 */
package app.cashback.lambdas

import com.caltano.platform.ui.cashback.balance.CashbackBalanceV2ExternalEvent
import com.caltano.platform.ui.cashback.balance.CashbackBalanceV2ModelState
import com.caltano.platform.ui.cashback.balance.DefaultCashbackBalanceV2ViewModel

/** Handles the selection of a rebate by its id */
internal class RebateSelectionHandler(
    val viewModel: DefaultCashbackBalanceV2ViewModel,
    val state: CashbackBalanceV2ModelState,
) : Function1<String, Unit> {
    override fun invoke(rebateId: String) {
        // The lookup uses the state captured at construction. A null rebates list or an unknown id
        // sends no event, and duplicate ids resolve to the first match.
        state.rebates?.find { it.id == rebateId }?.let { rebate ->
            viewModel.handleExternalEvent(
                CashbackBalanceV2ExternalEvent.DidSelectRebate(rebateId = rebate.id),
            )
        }
    }
}
