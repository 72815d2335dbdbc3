/*
 * Clips a rebate by id through the view model, only when the rebate is found and its current state
 * is Available.
 */
package com.caltano.platform.ui.cashback.balance

import com.caltano.platform.domain.loyalty.models.rebates.RebateState

internal class ClipRebateFunction  (
  private val viewModel: DefaultCashbackBalanceV2ViewModel,
  private val modelState: CashbackBalanceV2ModelState
) : (String) -> Unit {

  override fun invoke(rebateId: String) {
    val rebate = modelState.rebates?.firstOrNull { it.id == rebateId } ?: return

    // A state recorded for this id overrides the rebate's own state.
    val currentState = modelState.rebatesStateById[rebateId] ?: rebate.state

    if (currentState == RebateState.Available) {
      viewModel.clipRebate(rebateId)
    }
  }
}
