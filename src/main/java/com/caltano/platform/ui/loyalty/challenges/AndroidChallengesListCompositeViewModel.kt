/*
 * Wraps a ChallengeListCompositeViewModel in an Android MviViewModelWrapper that delegates the MVI
 * contract to it, and re-exposes the composite's three child view models so the screen can reach
 * them through the wrapper. The intent type is Nothing, so the screen sends no intents of its own.
 */
package com.caltano.platform.ui.loyalty.challenges

import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListCompositeArguments
import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListCompositeViewModel
import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListCompositeViewState
import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListViewModel

/**
 * Keeps the challenge list screen's view model for Android, delegating the MVI contract to it.
 */
class AndroidChallengesListCompositeViewModel(val compositeViewModel: ChallengeListCompositeViewModel) :
    ChallengeListCompositeViewModel,
    MviViewModelWrapper<ChallengeListCompositeArguments, Nothing, ChallengeListCompositeViewState, ExternalEvent>(compositeViewModel) {
    /**
     * Each child is read once, when the wrapper is built, and the wrapper then keeps that same
     * object.
     */
    override val challengeListViewModel: ChallengeListViewModel = compositeViewModel.challengeListViewModel
    override val usersCurrentStoreViewModel: UsersCurrentStoreViewModel = compositeViewModel.usersCurrentStoreViewModel
    override val topAdsViewModel: AdsViewModel = compositeViewModel.topAdsViewModel
}
