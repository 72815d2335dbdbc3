package com.caltano.platform.ui.loyalty.rewards.details

import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.ui.loyalty.nearbystores.NearbyStoresArguments
import com.caltano.platform.ui.loyalty.nearbystores.NearbyStoresViewModel

/**
 * The reward details screen: the reward, the stores near the shopper where it can be used and the
 * current store.
 */
interface RewardDetailsCompositeViewModel : MviViewModel<
    RewardDetailsCompositeArguments,
    RewardDetailsCompositeIntent,
    RewardDetailsCompositeViewState,
    RewardDetailsCompositeExternalEvent,
    > {
    val rewardDetailsViewModel: RewardDetailsViewModel
    val nearbyStoresViewModel: NearbyStoresViewModel<NearbyStoresArguments>
    val usersCurrentStoreViewModel: UsersCurrentStoreViewModel
}
