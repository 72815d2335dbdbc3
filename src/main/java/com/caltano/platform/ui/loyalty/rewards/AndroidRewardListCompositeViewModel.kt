/*
 * Adapts a RewardListCompositeViewModel in the same way. vm goes to MviViewModelWrapper typed with
 * the list arguments, intent and view state plus the generic ExternalEvent, and the class also
 * implements the list interface.
 */
package com.caltano.platform.ui.loyalty.rewards

import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.ui.loyalty.rewards.list.RewardListCompositeArguments
import com.caltano.platform.ui.loyalty.rewards.list.RewardListCompositeIntent
import com.caltano.platform.ui.loyalty.rewards.list.RewardListCompositeViewModel
import com.caltano.platform.ui.loyalty.rewards.list.RewardListCompositeViewState
import com.caltano.platform.ui.loyalty.rewards.list.RewardListViewModel

class AndroidRewardListCompositeViewModel(vm: RewardListCompositeViewModel) :
    RewardListCompositeViewModel,
    MviViewModelWrapper<RewardListCompositeArguments, RewardListCompositeIntent, RewardListCompositeViewState, ExternalEvent>(vm) {
    /**
     * Kept so each getter below can forward to vm on every read.
     */
    private val rewardListCompositeViewModel = vm

    /**
     * Has no backing field, so each read returns whatever vm exposes at that moment.
     */
    override val rewardListViewModel: RewardListViewModel
        get() = rewardListCompositeViewModel.rewardListViewModel

    override val usersCurrentStoreViewModel: UsersCurrentStoreViewModel
        get() = rewardListCompositeViewModel.usersCurrentStoreViewModel
}
