/*
 * Combines four child view models (the challenge list, a top and a bottom ad slot, and the user's
 * current store) into one screen. The base composite passes each child the arguments built by
 * getChildArguments. Events the children raise come back through handleChildExternalEvent: a store
 * change stays inside as an intent to the list child, while store-locator, ad, challenge and
 * reward events are re-raised as composite events for the navigation router. The view state is
 * built from the list child's own view state plus the merged child state, and the composite takes
 * no intents of its own.
 */
package com.caltano.platform.ui.loyalty.challenges.list

import com.caltano.platform.feature.ads.ui.AdPlacement
import com.caltano.platform.feature.ads.ui.navigation.AdsExternalEvent.DidSelectAd
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreArguments
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreExternalEvent.DidChangeStore
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreExternalEvent.DidPressGotoStoreLocator
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.presentation.ads.AdsArguments.Request
import com.caltano.platform.presentation.ads.AdsViewModel
import kotlinx.coroutines.CoroutineDispatcher

/**
 * bottomAdsViewModel is private and not an override, unlike the other three children, so outside
 * code reaches only the top ad slot. It still sits in the children list, so it gets arguments and
 * its events are relayed like the others.
 */
class DefaultChallengeListCompositeViewModel(
    override val challengeListViewModel: ChallengeListViewModel,
    override val usersCurrentStoreViewModel: UsersCurrentStoreViewModel,
    override val topAdsViewModel: AdsViewModel,
    private val bottomAdsViewModel: AdsViewModel,
    singleThreadDispatcher: CoroutineDispatcher,
    viewModelDependencies: ViewModelDependencies,
) : CompositeViewModel<ChallengeListCompositeModelState, ChallengeListCompositeArguments, Nothing, ChallengeListCompositeViewState, ExternalEvent>(
    children = listOf(
        challengeListViewModel,
        topAdsViewModel,
        bottomAdsViewModel,
        usersCurrentStoreViewModel,
    ),
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
    modelStateFactory = ChallengeListCompositeModelStateFactory(),
), ChallengeListCompositeViewModel {
    override fun getChildArguments(
        child: MviViewModel<*, *, *, *>,
        args: ChallengeListCompositeArguments,
    ): Arguments {
        // The child arguments below are fixed and read nothing from args.
        // Children are matched by the instances passed to the constructor. Both ads children share
        // a type, so only the instance tells top from bottom. If one instance were passed for
        // both, the top branch would win.
        return when {
            child == challengeListViewModel -> ChallengeListArguments.All(Int.MAX_VALUE)
            child == topAdsViewModel ->
                Request(
                    adScreenName = ScreenName.ChallengeList,
                    adPlacementId = AdPlacement.HeroTop,
                )
            child == bottomAdsViewModel ->
                Request(
                    adScreenName = ScreenName.ChallengeList,
                    adPlacementId = AdPlacement.HeroBottom,
                )
            child == usersCurrentStoreViewModel -> UsersCurrentStoreArguments(true)
            else -> throw IllegalArgumentException("Unknown child $child")
        }
    }

    /**
     * Store-locator presses become the composite DidPressStoreSelector, and ad, challenge and
     * reward events are rebuilt as composite events with the same field values. Any event matched
     * by no branch, including every event from a type not listed here, is dropped silently.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) =
        when (externalEvent) {
            is DidPressGotoStoreLocator -> handleExternalEvent(ChallengeListCompositeExternalEvent.DidPressStoreSelector)
            is DidChangeStore -> {
                // A store change does not leave the composite; the list child gets the new store
                // id as an intent, so the list can react to a store picked in the sibling child
                // without going through navigation.
                challengeListViewModel.onIntent(
                    ChallengeListIntent.OnStoreIdChanged(externalEvent.newStoreId),
                )
            }

            is DidSelectAd ->
                handleExternalEvent(
                    ChallengeListCompositeExternalEvent.DidSelectAd(
                        adActionName = externalEvent.adActionName,
                        adActionTarget = externalEvent.adActionTarget,
                        adActionType = externalEvent.adActionType,
                    ),
                )
            is ChallengeListExternalEvent.DidSelectChallenge ->
                handleExternalEvent(
                    ChallengeListCompositeExternalEvent.DidSelectChallenge(
                        challengeId = externalEvent.challengeId,
                    ),
                )
            is ChallengeListExternalEvent.DidClickChallengeViewReward ->
                handleExternalEvent(
                    ChallengeListCompositeExternalEvent.DidClickChallengeViewReward(
                        rewardId = externalEvent.rewardId,
                    ),
                )
            else -> Unit
        }

    /**
     * The intent type is Nothing, so no value can ever be passed here and the body can never run.
     */
    override suspend fun handleIntent(
        state: ChallengeListCompositeModelState,
        intent: Nothing,
    ) {
        // The composite has no intents of its own.
    }

    /**
     * Only the children's merged state and the list's top bar reach the view state; ads and current
     * store state are not mapped here.
     */
    override fun mapViewState(currentState: ChallengeListCompositeModelState): ChallengeListCompositeViewState {
        // commonScreenViewState is read live from the list child's viewState, not from
        // currentState, so it shows whatever the list child last produced when this mapping runs.
        return ChallengeListCompositeViewState(
            commonScreenViewState = challengeListViewModel.viewState.commonScreenViewState,
            challengeState = currentState.childrenViewState,
        )
    }
}
