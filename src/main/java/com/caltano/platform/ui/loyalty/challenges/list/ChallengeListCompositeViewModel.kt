package com.caltano.platform.ui.loyalty.challenges.list

import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.presentation.ads.AdsViewModel

/**
 * The challenge list screen: the current store, an ad on top and the list of challenges.
 */
interface ChallengeListCompositeViewModel :
    MviViewModel<ChallengeListCompositeArguments, Nothing, ChallengeListCompositeViewState, ExternalEvent> {
    val challengeListViewModel: ChallengeListViewModel
    val usersCurrentStoreViewModel: UsersCurrentStoreViewModel
    val topAdsViewModel: AdsViewModel
}
