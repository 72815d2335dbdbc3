/*
 * Adapts a ChallengeDetailsCompositeViewModel by passing it to MviViewModelWrapper, typed on the
 * composite arguments, intents, view state and external events, while also implementing the
 * composite interface itself. The four child view models are read from the wrapped instance once,
 * during construction, and kept as fields. Callers of the wrapper therefore get the same child
 * objects that the wrapped model held at that moment.
 */
package com.caltano.platform.ui.loyalty.challenges

import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsCompositeArguments
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsCompositeExternalEvent
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsCompositeIntent
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsCompositeViewModel
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsCompositeViewState
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsViewModel
import com.caltano.platform.ui.loyalty.nearbystores.NearbyStoresArguments
import com.caltano.platform.ui.loyalty.nearbystores.NearbyStoresViewModel
import com.caltano.platform.ui.loyalty.bralevo.BraleVoViewModel

internal class AndroidChallengeDetailsCompositeViewModel(
    vm: ChallengeDetailsCompositeViewModel,
) : ChallengeDetailsCompositeViewModel,
    MviViewModelWrapper<
        ChallengeDetailsCompositeArguments,
        ChallengeDetailsCompositeIntent,
        ChallengeDetailsCompositeViewState,
        ChallengeDetailsCompositeExternalEvent,
        >(vm) {
    /**
     * If the wrapped model later replaces a child, these fields still hold the earlier reference.
     */
    override val challengeDetailsViewModel: ChallengeDetailsViewModel = vm.challengeDetailsViewModel
    override val nearbyStoresViewModel: NearbyStoresViewModel<NearbyStoresArguments> = vm.nearbyStoresViewModel
    override val braleVoViewModel: BraleVoViewModel = vm.braleVoViewModel
    override val usersCurrentStoreViewModel: UsersCurrentStoreViewModel = vm.usersCurrentStoreViewModel
}
