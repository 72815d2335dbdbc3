package com.caltano.platform.ui.loyalty.nearbystores

import com.caltano.platform.domain.loyalty.nearbystores.DefaultNearbyStoresInteractor
import com.caltano.platform.domain.storelocator.DefaultCurrentLocationInteractor
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewState
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyLocationRowViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Shared nearby-stores logic. Item type and challenge key come from the attach arguments, and
 * results are kept in NearbyStoresModelState.
 */
abstract class DefaultNearbyStoresViewModel<Args: NearbyStoresArguments>(
    singleThreadDispatcher: CoroutineDispatcher,
    viewModelDependencies: ViewModelDependencies,
    val nearbyStoresInteractor: DefaultNearbyStoresInteractor,
) : BaseSwiftlyMviModel(singleThreadDispatcher, ChallengeDetailsModelStateFactory.initialModelState, viewModelDependencies), NearbyStoresViewModel<Args> {

    val dependencies: ViewModelDependencies = viewModelDependencies

    /**
     * Requires this instance to be a DefaultCurrentLocationNearbyStoresViewModel with a
     * DefaultCurrentLocationInteractor, or the casts below throw ClassCastException.
     */
    override suspend fun loadData(showAll: Boolean): Outcome<*> {
        val challengeKey = getModelState<NearbyStoresModelState>().challengeKey
        val itemType = getModelState<NearbyStoresModelState>().itemType
        // The location interactor is provided by the current-location subclass.
        val currentLocation = ((this as DefaultCurrentLocationNearbyStoresViewModel).currentLocationInteractor as DefaultCurrentLocationInteractor)
            .getCurrentLocation().asSuccess()
        // Missing arguments or no location is reported as success and leaves nearbyStores null, so
        // no error is shown.
        if (challengeKey == null || itemType == null || currentLocation == null) return Outcome.Success(Unit)
        // Exhaustive over ItemType with no else, so a new item type must get its own branch here.
        return when (itemType) {
            ItemType.Reward -> {
                nearbyStoresInteractor.getNearbyStoresForReward(
                    showAll = showAll,
                    challengeKey = challengeKey,
                    userLatitude = currentLocation.latitude.toFloat(),
                    userLongitude = currentLocation.longitude.toFloat()
                ).doOnSuccess { stores ->
                    updateState { state ->
                        (state as NearbyStoresModelState).copy(nearbyStores = stores)
                    }
                }
            }
            ItemType.Challenge -> {
                nearbyStoresInteractor.getNearbyStoresForChallenge(
                    showAll = showAll,
                    challengeKey = challengeKey,
                    userLatitude = currentLocation.latitude.toFloat(),
                    userLongitude = currentLocation.longitude.toFloat()
                ).doOnSuccess { stores ->
                    updateState { state ->
                        (state as NearbyStoresModelState).copy(nearbyStores = stores)
                    }
                }
            }
        }
    }

    override suspend fun handleIntent(modelState: ModelState, intent: Intent) {
        // Any intent that is not a NearbyStoresIntent throws here.
        when (intent as NearbyStoresIntent) {
            is NearbyStoresIntent.NearbyStorePressed -> handleExternalEvent(NearbyStoresExternalEvent.DidPressNearbyStore(intent.storeId))
            // This flag only picks which headline string mapViewState shows.
            NearbyStoresIntent.OnAvailableOfferStoreSelected -> updateState { currentState ->
                (currentState as NearbyStoresModelState).copy(didSelectAvailableOffer = true)
            }
            NearbyStoresIntent.OnUnavailableOfferStoreSelected -> updateState { currentState ->
                (currentState as NearbyStoresModelState).copy(didSelectAvailableOffer = false)
            }
        }
    }

    override fun mapViewState(state: ModelState): ViewState {
        state as NearbyStoresModelState
        return NearbyStoresViewState(
            commonState = mapCommonState(state, dependencies.stringProvider),
            nearbyStoresHeader = SwiftlyHeadlineViewState.Simple(
                headlineText = dependencies.stringProvider.string(if (state.didSelectAvailableOffer) Strings.challenge_details_nearby_stores_title else Strings.nearby_stores_participating_store_selection_headline)
            ),
            nearbyStores = state.nearbyStores?.map {
                SwiftlyLocationRowViewState(
                    key = it.storeId,
                    title = it.storeLocation,
                    distanceInMiles = it.storeDistance,
                    onSelected = this::onNearbyStorePressed
                )
            },
            emptyState = SwiftlyTextViewState(
                text = dependencies.stringProvider.string(Strings.challenge_details_nearby_stores_empty_state),
                typography = SemanticTypography.BodyRegular,
                color = SemanticColor.LayoutOnSurface
            )

        )
    }

    override fun onAttached(arguments: Arguments) {
        arguments as Args
        // nearbyStores is cleared after the base attach, so stores from earlier arguments are not
        // shown before the next load.
        super.onAttached(arguments)
        updateState { state ->
            state as NearbyStoresModelState
            state.copy(challengeKey = arguments.challengeKey, itemType = arguments.itemType, nearbyStores = null)
        }
    }
}
