/*
 * Drives a store-search results screen for a chosen fulfillment method. It runs either a
 * text-query search or a current-location search, turns the returned stores into distance-sorted
 * selectable rows, and reports selections and taps to its host as external events. onAttached sets
 * the search mode and method from the arguments. loadData and the two search intents then call
 * searchByQuery or searchStoresByCurrentLocation, and each successful result passes through
 * updateStateOnStoresFound, which sorts the stores, picks a selected store, emits DidFindStores,
 * stores the list and coordinates in the model state and logs telemetry. mapViewState builds the
 * screen from the model state alone, where stores == null means there are no current results.
 */
package com.caltano.platform.feature.priretix.presentation.storesearch

import com.caltano.platform.domain.store.model.StoreSummaryV2
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.domain.storelocator.CurrentLocationInteractor
import com.caltano.platform.domain.storelocator.LocationPermission
import com.caltano.platform.domain.storelocator.StoreLocatorInteractor
import com.caltano.platform.domain.storelocator.model.GetStoresResultV2
import com.caltano.platform.domain.storelocator.toLatLongString
import com.caltano.platform.feature.priretix.presentation.util.getStoresListHeadLineViewState
import com.caltano.platform.feature.priretix.presentation.util.getStoresVerticalListViewState
import com.caltano.platform.feature.priretix.presentation.util.ext.toWaysToShopSearchFilter
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.StoreDirectorySearchAttempt
import com.caltano.platform.framework.log.StoreDirectorySearchResult
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.errors.asEmptyStateDisplayError
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.flatMapError
import com.caltano.platform.framework.outcome.flatMapSuccess
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SelectionStyle
import com.caltano.platform.ui.componentCore.SwiftlyAddressItemStatus
import com.caltano.platform.ui.componentCore.SwiftlyAddressItemStyle
import com.caltano.platform.ui.componentCore.SwiftlyAddressItemViewState
import com.caltano.platform.ui.componentCore.SwiftlySelectionContentStyle
import com.caltano.platform.ui.componentCore.SwiftlySelectionViewState
import com.caltano.platform.ui.componentCore.ToastAlertViewState
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.ui.priretix.presentation.api.util.getSwiftlyAddressItemStatus
import com.caltano.platform.ui.priretix.presentation.api.util.mapToStoreAddressString
import com.caltano.platform.ui.priretix.presentation.api.util.toAnalyticsEventValue
import com.caltano.platform.ui.priretix.presentation.api.util.getStoreNowOpenState
import com.caltano.platform.util.SystemTimeProvider
import com.caltano.platform.util.coordinates.SwiftlyLatLong
import com.caltano.platform.util.getDistance
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.datetime.Instant
import kotlinx.datetime.toLocalDateTime
import kotlin.math.floor

/**
 * The model state is the single shared record between the search paths, the row builders and
 * mapViewState. Row click callbacks read modelState when they fire, not when the rows were built.
 */
internal class DefaultFulfillmentStoreSearchResultViewModel(
    private val systemTimeProvider: SystemTimeProvider,
    private val userHomeStoreInteractor: UserHomeStoreInteractor,
    private val storeLocatorInteractor: StoreLocatorInteractor,
    private val currentLocationInteractor: CurrentLocationInteractor,
    private val locationPermission: LocationPermission,
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
) : BaseSwiftlyMviModel<
    FulfillmentStoreSearchResultModelState,
    FulfillmentStoreSearchResultArguments,
    FulfillmentStoreSearchResultIntent,
    FulfillmentStoreSearchResultViewState,
    FulfillmentStoreSearchResultExternalEvent,
    >(
    singleThreadDispatcher = singleThreadDispatcher,
    modelStateFactory = FulfillmentStoreSearchResultModelStateFactory,
    dependencies = viewModelDependencies,
),
    FulfillmentStoreSearchResultViewModel {

    /**
     * Records a search before the store lookup runs. Its only caller is searchByQuery, so it runs
     * once per query search.
     */
    private fun logSearchAttempt() {
        viewModelDependencies.telemetryLogger.logEvent(
            StoreDirectorySearchAttempt(
                searchTerm = if (modelState.isSearchByUserLocation) {
                    modelState.searchQueryCoordinates?.toLatLongString().orEmpty()
                } else {
                    modelState.searchQuery.orEmpty()
                },
                searchType = if (modelState.isSearchByUserLocation) "Location" else "Query",
                fulfillmentMethod = modelState.fulfillmentMethod.toAnalyticsEventValue(),
            ),
        )
    }

    /**
     * Records how many stores the lookup returned, counted before any sorting. Its only caller is
     * updateStateOnStoresFound, which calls it after that search's coordinates have been written
     * to the model state.
     */
    private fun logSearchResult(numberResultsReturned: Int) {
        viewModelDependencies.telemetryLogger.logEvent(
            StoreDirectorySearchResult(
                numberResultsReturned = numberResultsReturned,
                searchTerm = if (modelState.isSearchByUserLocation) {
                    // Unlike the attempt event, the term here stays null when no coordinates are
                    // held.
                    modelState.searchQueryCoordinates?.toLatLongString()
                } else {
                    modelState.searchQuery.orEmpty()
                },
                searchType = if (modelState.isSearchByUserLocation) "Location" else "Query",
                fulfillmentMethod = modelState.fulfillmentMethod.toAnalyticsEventValue(),
            ),
        )
    }

    /**
     * Chooses the search from the mode set in onAttached or by the latest intent. A null or empty
     * query returns success without searching, so stores stay null and mapViewState shows the
     * Initial content.
     */
    override suspend fun loadData(refresh: Boolean): Outcome<*, *> =
        if (modelState.isSearchByUserLocation) {
            searchStoresByCurrentLocation()
        } else {
            val query = modelState.searchQuery
            if (query.isNullOrEmpty()) {
                Outcome.Success(Unit)
            } else {
                searchByQuery(query)
            }
        }

    /**
     * Runs inside launchActive. If the user has no home store for the current fulfillment method,
     * it emits DidTapPickup with whatever search coordinates the model state holds, which may be
     * null before any location result.
     */
    override fun onActive() {
        super.onActive()
        launchActive {
            if (userHomeStoreInteractor.getHomeStoreForFulfillmentMethod(modelState.fulfillmentMethod) == null) {
                handleExternalEvent(
                    FulfillmentStoreSearchResultExternalEvent.DidTapPickup(
                        fulfillmentMethod = modelState.fulfillmentMethod,
                        searchQuery = modelState.searchQueryCoordinates,
                    ),
                )
            }
        }
    }

    /**
     * Both intents write the new mode into the state and then run the matching search. The query
     * search reads searchQuery back from modelState rather than from the intent.
     */
    override suspend fun handleIntent(
        state: FulfillmentStoreSearchResultModelState,
        intent: FulfillmentStoreSearchResultIntent,
    ) {
        when (intent) {
            is FulfillmentStoreSearchResultIntent.OnSearchByQuery ->
                updateStateAfter({
                    it.copy(
                        isSearchByUserLocation = false,
                        isSearchInitiatedByUser = intent.initiatedByUser,
                        searchQuery = intent.searchQuery,
                    )
                }) {
                    searchByQuery(modelState.searchQuery.orEmpty())
                }

            is FulfillmentStoreSearchResultIntent.OnSearchByCurrentLocation ->
                updateStateAfter({
                    // A location search always counts as user-initiated and clears the query. That
                    // makes shouldSearchAllStores false and hides the current-location button in
                    // mapViewState.
                    it.copy(
                        isSearchByUserLocation = true,
                        isSearchInitiatedByUser = true,
                        searchQuery = null,
                    )
                }) {
                    searchStoresByCurrentLocation()
                }
        }
    }

    /**
     * Content choice: when not loading and stores is null, a Failed load with an error gives the
     * Error content and anything else gives Initial. In every other case, whether loading or
     * holding stores, it gives StoresResult, with skeleton rows while loading.
     */
    override fun mapViewState(currentState: FulfillmentStoreSearchResultModelState): FulfillmentStoreSearchResultViewState {
        val isLoading = currentState.commonState.dataLoadState is LoadState.Loading
        val headline = getStoresListHeadLineViewState(
            stringProvider = viewModelDependencies.stringProvider,
            onMapTap = ::onMapTap,
        )
        val commonState = mapCommonState(currentState, viewModelDependencies.stringProvider)
        val stores = currentState.stores
        val contentState =
            if (!isLoading && stores == null) {
                if (currentState.commonState.dataLoadState is LoadState.Failed) {
                    currentState.commonState.error?.let {
                        StoreSearchContentViewState.Error(
                            it.asEmptyStateDisplayError(
                                viewModelDependencies.stringProvider,
                            ).emptyStateViewState,
                        )
                    } ?: StoreSearchContentViewState.Initial
                } else {
                    StoreSearchContentViewState.Initial
                }
            } else {
                // Null while a first load is still running, so the list shows only the skeleton.
                val storeList = stores?.mapStoresToSwiftlySelectionViewState()
                // The empty-list message differs only for DELIVERY. Every other method, including
                // a null one, gets the generic store-locator message.
                val noSearchResultsText = if (currentState.fulfillmentMethod == FulfillmentMethod.DELIVERY) {
                    viewModelDependencies.stringProvider.string(Strings.fulfillment_selector_delivery_no_results)
                } else {
                    viewModelDependencies.stringProvider.string(Strings.store_locator_search_list_no_results_message)
                }
                StoreSearchContentViewState.StoresResult(
                    getStoresVerticalListViewState(
                        showSkeleton = isLoading,
                        availableStores = storeList,
                        headlineViewState = headline,
                        emptyStateLabel = noSearchResultsText,
                    ),
                )
            }

        return FulfillmentStoreSearchResultViewState(
            commonViewState = commonState,
            contentViewState = contentState,
            showCurrentLocationButton = !currentState.isSearchByUserLocation,
        )
    }

    /**
     * Only copies the mode and method into the state. No search starts here, and the search itself
     * runs later through loadData.
     */
    override fun onAttached(args: FulfillmentStoreSearchResultArguments) {
        super.onAttached(args)
        updateState {
            it.copy(
                isSearchByUserLocation = args.searchUserLocation,
                fulfillmentMethod = args.fulfillmentMethod,
            )
        }
    }

    /**
     * A storeId missing from the current stores still becomes the selection, but DidSelectStore
     * then carries an empty waysToShop list. The next mapViewState marks the row selected through
     * selectedStoreId.
     */
    private fun onSelectAStore(storeId: String) {
        val selectedStoreWaysToShopMethods = modelState.stores?.firstOrNull { it.storeId == storeId }?.waysToShop ?: emptyList()
        updateState { it.copy(selectedStoreId = storeId) }
        handleExternalEvent(
            FulfillmentStoreSearchResultExternalEvent.DidSelectStore(
                storeId,
                selectedStoreWaysToShopMethods,
            ),
        )
    }

    /**
     * Emits DidTapMap with the same all-stores decision used by searchByQuery, so the map opens in
     * the matching mode.
     */
    private fun onMapTap(query: String) =
        handleExternalEvent(
            FulfillmentStoreSearchResultExternalEvent.DidTapMap(
                searchAllStores = shouldSearchAllStores(),
            ),
        )

    /**
     * Does nothing when no fulfillment method is set, because DidTapStoreInfo needs a non-null
     * method.
     */
    private fun onStoreInfoTap(storeId: String) =
        modelState.fulfillmentMethod?.let {
            handleExternalEvent(
                FulfillmentStoreSearchResultExternalEvent.DidTapStoreInfo(
                    storeId = storeId,
                    fulfillmentMethod = it,
                    coordinates = modelState.searchQueryCoordinates,
                ),
            )
        }

    /**
     * Error.NotFound, which also covers a null location, is turned into a success with an empty
     * store list after an error toast. The caller's load therefore does not fail. Any other error
     * clears stores and is passed on, so mapViewState can show the Error content.
     */
    private suspend fun onErrorSearchingByLocation(error: Error): Outcome<GetStoresResultV2, Error> =
        if (error == Error.NotFound) {
            showErrorToastAlert(viewModelDependencies.stringProvider.string(Strings.common_error))
            updateState {
                it.copy(stores = null)
            }
            Outcome.Success(GetStoresResultV2(null, listOf()))
        } else {
            updateState {
                it.copy(stores = null)
            }
            Outcome.Error(error)
        }

    /**
     * Chooses between a full store listing and a filtered query lookup. Both paths end in the same
     * success and failure handling below.
     */
    private suspend fun searchByQuery(query: String): Outcome<GetStoresResultV2, Error> {
        logSearchAttempt()
        val storesOutcome = if (shouldSearchAllStores()) {
            // The location is fetched only to give the distance fallback in
            // toStoreSummaryWithDistance a reference point, because the all-stores result carries
            // null coordinates. Location errors are ignored on this path.
            if (locationPermission.isGranted()) {
                currentLocationInteractor.getCurrentLocation().doOnSuccess { location ->
                    updateState {
                        it.copy(userLocation = location)
                    }
                }
            }
            // The method is mapped to a ways-to-shop filter, which is null when no method is set.
            val searchAllStores = modelState.fulfillmentMethod?.toWaysToShopSearchFilter()
            val allStores = storeLocatorInteractor.getAllStores(searchAllStores)
            allStores.flatMapSuccess { storeSearchResult ->
                Outcome.Success(
                    GetStoresResultV2(
                        coordinates = null,
                        stores = storeSearchResult,
                    ),
                )
            }
        } else {
            val searchAllStores = modelState.fulfillmentMethod?.toWaysToShopSearchFilter()
            storeLocatorInteractor.getStoresByQueryV2(query, searchAllStores)
        }

        // On a query failure, stores are cleared so mapViewState can show the error state, and
        // the host is told. The error itself is passed on unchanged.
        return storesOutcome
            .doOnSuccess { storeResult ->
                updateStateOnStoresFound(storeResult)
            }.flatMapError {
                updateState {
                    it.copy(stores = null)
                }
                handleExternalEvent(FulfillmentStoreSearchResultExternalEvent.DidStoreSearchFailed(it))
                Outcome.Error(it)
            }
    }

    /**
     * Order matters here. The error branch clears stores before the success hook, and the recovery
     * in onErrorSearchingByLocation comes last. As a result, the empty success it returns for
     * NotFound never goes through updateStateOnStoresFound, and no DidFindStores is emitted for
     * it.
     */
    private suspend fun searchStoresByCurrentLocation() =
        currentLocationInteractor.getCurrentLocation()
            .flatMapSuccess { location ->
                searchStoresByLocation(location)
            }
            .doOnError { error ->
                updateState {
                    it.copy(stores = null)
                }
            }
            .doOnSuccess { result ->
                updateStateOnStoresFound(result)
            }
            .flatMapError { error ->
                onErrorSearchingByLocation(error)
            }

    /**
     * Distance is measured from the result's own coordinates when present, otherwise from the
     * stored userLocation. With neither, distance and formattedDistance are both null.
     */
    private fun toStoreSummaryWithDistance(store: StoreSummaryV2, coordinates: SwiftlyLatLong?): StoreSummaryWithDistance {
        val distance = if (coordinates != null) {
            getDistance(
                coordinates.latitude,
                coordinates.longitude,
                store.location.latLong.latitude,
                store.location.latLong.longitude,
            )
        } else {
            modelState.userLocation?.let { userCoords ->
                getDistance(
                    userCoords.latitude,
                    userCoords.longitude,
                    store.location.latLong.latitude,
                    store.location.latLong.longitude,
                )
            }
        }

        return StoreSummaryWithDistance(
            storeId = store.storeId,
            latLong = store.location.latLong,
            name = store.displayName,
            address = store.location.mapToStoreAddressString(),
            timezone = store.location.timezone,
            hours = store.hours,
            waysToShop = store.waysToShop,
            distance = distance,
            formattedDistance = distance?.getMilesDistance(),
        )
    }

    private fun Double.getMilesDistance() = roundUpDistance(this)

    /**
     * The formatting treats the value as miles. Example: 99.6 rounds to 100 at zero decimals and
     * gets the fixed 99-mile string, while 99.4 rounds to 99 and is formatted as "99.4".
     */
    private fun roundUpDistance(distanceInMi: Double): String =
        (
            if (distanceInMi.round(0) >= 100) {
                viewModelDependencies.stringProvider.string(Strings.fulfillment_selector_directions_button_99_mi)
            } else {
                viewModelDependencies.stringProvider.formatted(
                    Strings.fulfillment_selector_directions_button_mi_only,
                    distanceInMi.round(1).mileageString(),
                )
            }
            )

    // Rounds half to even at the given number of decimal places.
    private fun Double.round(decimals: Int): Double {
        // The multiplier is 10^decimals, built by repeated multiplication. For decimals = 1 and
        // 12.34: 123.4 rounds to 123, which divided by 10 gives 12.3.
        var multiplier = 1.0
        repeat(decimals) { multiplier *= 10 }
        return kotlin.math.round(this * multiplier) / multiplier
    }

    /**
     * Drops a trailing ".0" for whole values. For example, 5.0 becomes "5" while 12.3 stays
     * "12.3".
     */
    private fun Double.mileageString(): String =
        if (this == floor(this)) {
            toInt().toString()
        } else {
            this.toString()
        }

    /**
     * Each row's selected flag compares against modelState.selectedStoreId at build time. Both the
     * row tap and the address item tap go to onSelectAStore, and the info icon goes to
     * onStoreInfoTap.
     */
    private fun List<StoreSummaryWithDistance>.mapStoresToSwiftlySelectionViewState() = map { store ->
        SwiftlySelectionViewState(
            id = store.storeId,
            style = SelectionStyle.Single,
            selected = store.storeId == modelState.selectedStoreId,
            content =
            SwiftlySelectionContentStyle.Address(
                addressItem =
                SwiftlyAddressItemViewState(
                    id = store.storeId,
                    titleString = store.name,
                    itemStatus = store.getAddressItemStatus(),
                    addressString = store.address,
                    style =
                    SwiftlyAddressItemStyle.IconTag(
                        icon = SemanticIcon.Info,
                        tagText = store.formattedDistance,
                        onIconClicked = {
                            onStoreInfoTap(store.storeId)
                        },
                    ),
                    onClick = ::onSelectAStore,
                ),
            ),
            onTapped = ::onSelectAStore,
        )
    }

    private fun StoreSummaryWithDistance.getAddressItemStatus(): SwiftlyAddressItemStatus? {
        // The current instant is converted into the store's own time zone, so open or closed is
        // judged by the store's local clock, not the device's.
        val now = Instant.fromEpochMilliseconds(systemTimeProvider.currentTimeMillis())
        val localTime = now.toLocalDateTime(timezone)
        return hours.weekly.getStoreNowOpenState(localTime).getSwiftlyAddressItemStatus(viewModelDependencies.stringProvider)
    }

    private fun updateStateOnStoresFound(result: GetStoresResultV2) {
        val storesWithDistance = result.stores.map {
            toStoreSummaryWithDistance(it, result.coordinates)
        }

        // Both sorts are stable. compareBy puts null distances before any known distance. Example:
        // with selected store B at 5 mi and A at 2 mi, a user search gives A, B, while a non-user
        // search keeps B first, giving B, A.
        val sortedStores = if (modelState.isSearchInitiatedByUser) {
            storesWithDistance.sortedWith(compareBy { it.distance })
        } else {
            storesWithDistance.sortedWith(
                compareByDescending<StoreSummaryWithDistance> { it.storeId == modelState.selectedStoreId }
                    .thenBy { it.distance },
            )
        }
        // The previous selection is kept if it appears in the new results. Otherwise the nearest
        // store in sorted order is chosen, and an empty result gives null.
        val selectedOrFirstStore = sortedStores.firstOrNull { it.storeId == modelState.selectedStoreId }
            ?: sortedStores.firstOrNull()
        // These rows are built before the updateState below, so their selected flags reflect the
        // selection held before this result.
        val swiftlySelectionViewStateList = sortedStores.mapStoresToSwiftlySelectionViewState()

        // For an empty result the event carries an empty ways-to-shop list and an empty store id.
        val waysToShopOfSelectedOrFirstStore = selectedOrFirstStore?.waysToShop.orEmpty()
        val selectedOrFirstStoreId = selectedOrFirstStore?.storeId.orEmpty()
        handleExternalEvent(
            FulfillmentStoreSearchResultExternalEvent.DidFindStores(
                stores = swiftlySelectionViewStateList,
                coordinates = result.coordinates,
                storeWaysToShop = waysToShopOfSelectedOrFirstStore,
                selectedStoreId = selectedOrFirstStoreId,
            ),
        )
        // The selection falls back to null when no stores were found. Coordinates from this result
        // replace any earlier ones, including with null on the query paths.
        updateState {
            it.copy(
                stores = sortedStores,
                selectedStoreId = selectedOrFirstStore?.storeId,
                searchQueryCoordinates = result.coordinates,
            )
        }
        logSearchResult(result.stores.size)
    }

    /**
     * A null location becomes Error.NotFound, which onErrorSearchingByLocation then turns into a
     * toast and an empty success. Successful store lists are paired with the location used, so
     * distances are measured from it.
     */
    private suspend fun searchStoresByLocation(location: SwiftlyLatLong?): Outcome<GetStoresResultV2, Error> =
        location?.let {
            storeLocatorInteractor.getStoresByLatLngV2(
                location.latitude,
                location.longitude,
                modelState.fulfillmentMethod?.toWaysToShopSearchFilter(),
                null,
            ).mapSuccess { stores ->
                GetStoresResultV2(location, stores)
            }
        } ?: Outcome.Error(Error.NotFound)

    /**
     * True only for a user-initiated search whose query equals this exact literal. Any other
     * query, or a search not started by the user, uses the filtered query lookup.
     */
    private fun shouldSearchAllStores() = modelState.isSearchInitiatedByUser && modelState.searchQuery == "00000"
    /**
     * Wraps the message as raw text in an error toast with a leading error icon and no trailing
     * action.
     */
    private suspend fun showErrorToastAlert(message: String) {
        showToastAlert(
            ToastAlertViewState.Error(
                id = "",
                titleSemanticText = SemanticText.Raw(message),
                subtitleSemanticText = null,
                leadingIcon = SemanticIcon.Error,
                trailingIcon = null,
                onTrailingIconClicked = null,
            ),
        )
    }
}
