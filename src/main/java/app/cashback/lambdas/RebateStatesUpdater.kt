/*
 * Replaces the whole per-rebate state map on a balance model copy with the captured map, so
 * entries missing from that map are dropped.
 */
package app.cashback.lambdas

import com.caltano.platform.domain.loyalty.models.rebates.RebateState
import com.caltano.platform.ui.cashback.balance.CashbackBalanceV2ModelState

internal class RebateStatesUpdater(
    val rebateStates: Map<String, RebateState>,
) : Function1<Any, Any> {
    override fun invoke(input: Any): Any =
        (input as CashbackBalanceV2ModelState).copy(rebatesStateById = rebateStates)
}
