package com.caltano.platform.ui.loyalty.rewards.list

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory

/**
 * Only the shopper account varies between instances; a null account is passed into the state
 * unchanged.
 */
public data class RewardListModelStateFactory(
  val shopperAccount: ShopperAccount?
) : ModelStateFactory {

  override fun initialModelState(): ModelState {
    // Nothing is loaded and the arguments are not applied yet; totals start at zero to match the
    // empty lists, and the available-rewards list is the default.
    return RewardListModelState(
      commonState = CommonState(),
      wereArgsInitialised = false,
      dataFetchMode = null,
      dataDisplayMode = null,
      hostModeHeadlineViewState = null,
      observedRewards = emptyList(),
      rewards = emptyList(),
      rewardsCount = 0,
      points = 0,
      listType = RewardListArguments.ListType.AvailableRewards,
      activateErrorRewardIds = emptyList(),
      activatingLoadingRewardId = null,
      activationPendingConfirmationRewardId = null,
      shopperAccount = shopperAccount,
    )
  }
}
