/*
 * Marks one rebate as clipped in a balance model's per-rebate state map, or replaces a
 * coupons-and-rebates screen's list view state, chosen by kind. The payload is the rebate id or
 * the new view state.
 */
package app.cashback.lambdas

import com.caltano.platform.domain.loyalty.models.rebates.RebateState
import com.caltano.platform.ui.cashback.balance.CashbackBalanceV2ModelState
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListScreenModelState
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListViewState

/** 0=CashbackBalanceV2ModelState rebatesStateById[id]=Clipped, 1=CouponsAndRebatesListScreenModelState copy(listViewState=payload) */
internal class RebateClippedStateUpdater(
    val payload: Any,
    val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(input: Any): Any = when (kind) {
        0 -> {
            val model = input as CashbackBalanceV2ModelState
            // The map is copied before the write, so the input model's map is not changed. An id
            // not yet present is added, and an existing entry is overwritten with Clipped.
            val updated = model.rebatesStateById.toMutableMap()
                .also { it[payload as String] = RebateState.Clipped }
            model.copy(rebatesStateById = updated)
        }
        else -> (input as CouponsAndRebatesListScreenModelState)
            .copy(listViewState = payload as CouponsAndRebatesListViewState)
    }
}
