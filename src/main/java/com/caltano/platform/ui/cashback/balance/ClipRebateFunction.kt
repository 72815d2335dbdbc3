package com.caltano.platform.ui.cashback.balance

import com.caltano.platform.domain.loyalty.models.rebates.RebateState

internal class ClipRebateFunction  (
  private val viewModel: DefaultCashbackBalanceV2ViewModel,
  private val modelState: CashbackBalanceV2ModelState
) : (String) -> Unit {

  override fun invoke(rebateId: String) {
    // Unknown ids are ignored.
    val rebate = modelState.allClipRebates?.firstOrNull { it.id == rebateId } ?: return

    // A recorded clipping state overrides rebate.state, so only still-Available rebates start a
    // clip.
    val currentState = modelState.clippingStateByRebateId[rebateId] ?: rebate.state

    if (currentState == RebateState.Available) {
      viewModel.launchAttached(
        ClipRebateCoroutine(
          viewModel = viewModel,
          rebateId = rebateId
        )
      )
    }
  }
}
