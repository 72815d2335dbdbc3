/*
 * Adapts a RewardDetailsCompositeViewModel by passing it to MviViewModelWrapper, typed with the
 * details arguments, intent, view state and external event, while also implementing the same
 * interface. The three child view models are copied from vm into fields when the wrapper is
 * constructed, so callers reach them on the wrapper itself.
 */
package com.caltano.platform.ui.loyalty.rewards

import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.ui.loyalty.nearbystores.NearbyStoresArguments
import com.caltano.platform.ui.loyalty.nearbystores.NearbyStoresViewModel
import com.caltano.platform.ui.loyalty.rewards.details.RewardDetailsCompositeArguments
import com.caltano.platform.ui.loyalty.rewards.details.RewardDetailsCompositeExternalEvent
import com.caltano.platform.ui.loyalty.rewards.details.RewardDetailsCompositeIntent
import com.caltano.platform.ui.loyalty.rewards.details.RewardDetailsCompositeViewModel
import com.caltano.platform.ui.loyalty.rewards.details.RewardDetailsCompositeViewState
import com.caltano.platform.ui.loyalty.rewards.details.RewardDetailsViewModel

class AndroidRewardDetailsCompositeViewModel(vm: RewardDetailsCompositeViewModel) :
    RewardDetailsCompositeViewModel,
    MviViewModelWrapper<RewardDetailsCompositeArguments, RewardDetailsCompositeIntent, RewardDetailsCompositeViewState, RewardDetailsCompositeExternalEvent>(vm) {
    /**
     * Captured once at construction, unlike the list wrapper's forwarding getters, so a later
     * change to vm's property is not seen here.
     */
    override val rewardDetailsViewModel: RewardDetailsViewModel = vm.rewardDetailsViewModel
    override val nearbyStoresViewModel: NearbyStoresViewModel<NearbyStoresArguments> = vm.nearbyStoresViewModel
    override val usersCurrentStoreViewModel: UsersCurrentStoreViewModel = vm.usersCurrentStoreViewModel
}
