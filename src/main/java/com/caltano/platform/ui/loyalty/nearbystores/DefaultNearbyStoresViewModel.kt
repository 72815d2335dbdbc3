/*
 * Shows the stores near the device for one reward or challenge. onAttached stores the argument id
 * and item type in model state and clears any earlier list. loadData reads those two values and
 * the current location, calls the interactor lookup that matches the item type, and writes the
 * returned stores into state. mapViewState turns that state into a headline, one row per store and
 * an empty-state text. Row clicks come back as intents to handleIntent, which forwards store
 * presses as external events or sets the flag that chooses the headline.
 */
package com.caltano.platform.ui.loyalty.nearbystores

import com.caltano.platform.domain.loyalty.nearbystores.DefaultNearbyStoresInteractor
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyLocationRowViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import kotlinx.coroutines.CoroutineDispatcher

internal abstract class DefaultNearbyStoresViewModel<Args: NearbyStoresArguments>(
    singleThreadDispatcher: CoroutineDispatcher,
    viewModelDependencies: ViewModelDependencies,
    val nearbyStoresInteractor: DefaultNearbyStoresInteractor,
) : BaseSwiftlyMviModel<NearbyStoresModelState, Args, NearbyStoresIntent, NearbyStoresViewState, ExternalEvent>(
    singleThreadDispatcher,
    NearbyStoresModelStateFactory,
    viewModelDependencies
), NearbyStoresViewModel<Args> {

    /**
     * Keeps the constructor's dependencies reachable after construction; mapViewState reads its
     * stringProvider for every text it builds.
     */
    val dependencies: ViewModelDependencies = viewModelDependencies

    /**
     * Requires this instance to be a DefaultCurrentLocationNearbyStoresViewModel, or the cast below
     * throws ClassCastException.
     */
    override suspend fun loadData(showAll: Boolean): Outcome<*, *> {
        val challengeKey = getModelState().id
        val itemType = getModelState().itemType
        // The location interactor is provided by the current-location subclass.
        val currentLocation = (this as DefaultCurrentLocationNearbyStoresViewModel).currentLocationInteractor
            .getCurrentLocation().asSuccess()
        // If the id, item type or location is missing, no request is made and Success(Unit) is
        // returned, so nearbyStores keeps its current value (null right after onAttached).
        if (challengeKey == null || itemType == null || currentLocation == null) return Outcome.Success(Unit)
        // Both branches differ only in the interactor method and its id parameter; showAll is
        // passed on as forceRefresh, and the same state update runs on success.
        return when (itemType) {
            ItemType.Reward -> {
                nearbyStoresInteractor.getNearbyStoresForReward(
                    forceRefresh = showAll,
                    rewardId = challengeKey,
                    latitude = currentLocation.latitude.toFloat(),
                    longitude = currentLocation.longitude.toFloat()
                ).doOnSuccess { stores ->
                    updateState { state -> state.copy(nearbyStores = stores) }
                }
            }
            ItemType.Challenge -> {
                nearbyStoresInteractor.getNearbyStoresForChallenge(
                    forceRefresh = showAll,
                    challengeId = challengeKey,
                    latitude = currentLocation.latitude.toFloat(),
                    longitude = currentLocation.longitude.toFloat()
                ).doOnSuccess { stores ->
                    updateState { state -> state.copy(nearbyStores = stores) }
                }
            }
        }
    }

    override suspend fun handleIntent(state: NearbyStoresModelState, intent: NearbyStoresIntent) {
        when (intent) {
            is NearbyStoresIntent.NearbyStorePressed -> handleExternalEvent(NearbyStoresExternalEvent.DidPressNearbyStore(intent.storeId))
            // didSelectAvailableOffer only picks which headline string mapViewState shows: true
            // gives the nearby-stores title, false the participating-store selection headline.
            NearbyStoresIntent.OnAvailableOfferStoreSelected -> updateState { currentState ->
                currentState.copy(didSelectAvailableOffer = true)
            }
            NearbyStoresIntent.OnUnavailableOfferStoreSelected -> updateState { currentState ->
                currentState.copy(didSelectAvailableOffer = false)
            }
        }
    }

    override fun mapViewState(state: NearbyStoresModelState): NearbyStoresViewState {
        return NearbyStoresViewState(
            commonViewState = mapCommonState(state, dependencies.stringProvider),
            headline = SwiftlyHeadlineViewState.Simple(
                title = dependencies.stringProvider.string(if (state.didSelectAvailableOffer) Strings.challenge_details_nearby_stores_title else Strings.nearby_stores_participating_store_selection_headline)
            ),
            nearbyStores = state.nearbyStores?.map {
                SwiftlyLocationRowViewState(
                    id = it.storeId,
                    rowText = it.storeLocation,
                    statusTagText = it.storeDistance,
                    onClick = { storeId -> onIntent(NearbyStoresIntent.NearbyStorePressed(storeId)) }
                )
            },
            emptyStateTextViewState = SwiftlyTextViewState(
                text = dependencies.stringProvider.string(Strings.challenge_details_nearby_stores_empty_state),
                typography = SemanticTypography.BodyRegular,
                color = SemanticColor.LayoutOnSurface
            )

        )
    }

    override fun onAttached(arguments: Args) {
        super.onAttached(arguments)
        // nearbyStores is reset to null so a list loaded for an earlier id is not shown for the
        // new arguments before loadData runs.
        updateState { state ->
            state.copy(id = arguments.id, itemType = arguments.itemType, nearbyStores = null)
        }
    }
}
