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
    // Totals start at zero to match the empty lists, and the available-rewards tab is selected
    // first.
    return RewardListModelState(
      commonState = CommonState(),
      ineligibleForLoyalty = false,
      availableTabQualification = null,
      earnedTabQualification = null,
      exploreTabQualification = null,
      availableRewards = emptyList(),
      earnedRewards = emptyList(),
      earnedRewardsTotal = 0,
      availableRewardsTotal = 0,
      selectedRewards = RewardListArguments.ListType.AvailableRewards,
      appliedPromotions = emptyList(),
      appliedRewardApiError = null,
      null,
      shopperAccount = shopperAccount,
    )
  }
}
