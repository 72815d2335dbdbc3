package com.caltano.platform.ui.loyalty.challenges.details

import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.ui.loyalty.bralevo.BraleVoViewModel
import com.caltano.platform.ui.loyalty.nearbystores.NearbyStoresArguments
import com.caltano.platform.ui.loyalty.nearbystores.NearbyStoresViewModel

/**
 * The challenge details screen: the challenge, the stores near the shopper that take part, the
 * receipt scan and the current store.
 */
interface ChallengeDetailsCompositeViewModel : MviViewModel<
    ChallengeDetailsCompositeArguments,
    ChallengeDetailsCompositeIntent,
    ChallengeDetailsCompositeViewState,
    ChallengeDetailsCompositeExternalEvent,
    > {
    val challengeDetailsViewModel: ChallengeDetailsViewModel
    val nearbyStoresViewModel: NearbyStoresViewModel<NearbyStoresArguments>
    val braleVoViewModel: BraleVoViewModel
    val usersCurrentStoreViewModel: UsersCurrentStoreViewModel
}
