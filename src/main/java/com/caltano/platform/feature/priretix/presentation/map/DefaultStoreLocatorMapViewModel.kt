/*
 * Drives the store locator map screen. Intents from the map, the pins, the address card and the
 * location dialogs update one model state through reducers, and they can start a store search,
 * either near the map coordinates or over all stores. mapViewState turns that state into pins, a
 * no-results banner, an address card for the selected store and a find-nearest button. onAttached
 * seeds the state from the arguments and fetches the user's location. It then keeps the home
 * store, the account's ways to shop and the cart's emptiness in sync with their flows, and runs
 * the first search once no stores are held.
 */
package com.caltano.platform.feature.priretix.presentation.map

import app.norviro.MapMarkerSelectedAction
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.cart.CartInteractor
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.domain.storelocator.CurrentLocationInteractor
import com.caltano.platform.domain.storelocator.LocationPermission
import com.caltano.platform.domain.storelocator.StoreLocatorInteractor
import com.caltano.platform.feature.cart.presentation.mapper.emptyYourCartDialogViewState
import com.caltano.platform.feature.priretix.presentation.util.StoreLocatorMapMarkerViewState
import com.caltano.platform.feature.priretix.presentation.util.calculateNonAuthorizedLocationAlertViewState
import com.caltano.platform.feature.priretix.presentation.util.ext.toWaysToShopSearchFilter
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.LocationSettingsPopupView
import com.caltano.platform.framework.log.StoreDirectionsTap
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.flatMapSuccess
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.SwiftlyAddressCardStyle
import com.caltano.platform.ui.componentCore.SwiftlyAddressCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyAddressItemStyle
import com.caltano.platform.ui.componentCore.SwiftlyAddressItemViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonWidth
import com.caltano.platform.ui.componentCore.SwiftlyDirectionsButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation
import com.caltano.platform.ui.componentCore.SwiftlyMapPinStyle
import com.caltano.platform.ui.componentCore.SwiftlyMapPinViewState
import com.caltano.platform.ui.componentCore.SwiftlyMapViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.ToastAlertViewState
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.ui.priretix.presentation.api.util.LocationSettingsPopupTapType
import com.caltano.platform.ui.priretix.presentation.api.util.getStoreNowOpenState
import com.caltano.platform.ui.priretix.presentation.api.util.getSwiftlyAddressItemStatus
import com.caltano.platform.ui.priretix.presentation.api.util.logLocationSettingsPopupTapEvent
import com.caltano.platform.ui.priretix.presentation.api.util.mapToStoreAddressString
import com.caltano.platform.ui.priretix.presentation.api.util.toAvailableWayToShop
import com.caltano.platform.ui.priretix.presentation.api.util.toFulfillmentMethod
import com.caltano.platform.util.SystemTimeProvider
import com.caltano.platform.util.android.AndroidMapDirections
import com.caltano.platform.util.coordinates.SwiftlyLatLong
import com.caltano.platform.util.getDistance

import com.caltano.platform.domain.priretix.model.WaysToShop
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.datetime.Instant
import kotlinx.datetime.toLocalDateTime

/**
 * Used as the map zoom only when the store locator configuration gives no defaultZoom.
 */
private const val DEFAULT_MAP_ZOOM = 10

/**
 * The initial model state comes from a factory built on the store locator configuration. Every
 * later change goes through updateState or updateStateAfter, and every screen update comes from
 * mapViewState.
 */
class DefaultStoreLocatorMapViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val systemTimeProvider: SystemTimeProvider,
    internal val viewModelDependencies: ViewModelDependencies,
    private val locationPermission: LocationPermission,
    private val currentLocationInteractor: CurrentLocationInteractor,
    private val userHomeStoreInteractor: UserHomeStoreInteractor,
    private val storeLocatorInteractor: StoreLocatorInteractor,
    private val cartInteractor: CartInteractor,
    internal val shopperAccountInteractor: ShopperAccountInteractor,
    private val mapDirections: AndroidMapDirections
) : BaseSwiftlyMviModel<StoreLocatorMapViewModelState, StoreLocatorMapArguments, StoreLocatorMapIntent, StoreLocatorMapViewState, StoreLocatorMapExternalEvent>(
    singleThreadDispatcher,
    StoreLocatorMapModelStateFactory(
        viewModelDependencies.appConfigurationProvider.storeLocatorConfiguration
    ),
    viewModelDependencies
), StoreLocatorMapViewModel {

    /**
     * Inside with(state), bare names such as stores, usersStoreId and selectedStoreId read the
     * state passed in, while modelState reads the state held when that line runs. The two can
     * differ once a suspending call has updated the state.
     */
    override suspend fun handleIntent(state: StoreLocatorMapViewModelState, intent: StoreLocatorMapIntent) {
        with(state) {
            when (intent) {
                is StoreLocatorMapIntent.OnMapMoved -> updateStateAfter(
                    reducer = {
                        copy(
                            mapCoordinates = SwiftlyLatLong(
                                latitude = intent.latitude,
                                longitude = intent.longitude
                            ),
                            searchAllStores = false,
                            shouldUpdateMapZoom = false
                        )
                    },
                    after = { searchStoresByLocation(shouldClearStores = true) }
                )
                is StoreLocatorMapIntent.OnMapMarkerSelected -> {
                    // Tapping the marker that is already selected changes nothing. Any other
                    // marker becomes the selection and takes its waysToShop from the held stores,
                    // which gives null if that id is not in the list. The card's load state is
                    // reset to Loaded, so a Failed or Loading card from an earlier store does not
                    // carry over.
                    if (modelState.selectedStoreId != intent.storeId) {
                        updateState {
                            copy(
                                selectedStoreId = intent.storeId,
                                selectedStoreWaysToShop = stores?.firstOrNull { it.storeId == intent.storeId }?.waysToShop,
                                storeUpdateState = LoadState.Loaded
                            )
                        }
                    }
                }
                // Clearing the selection also removes the address card, because the card is built
                // only for a non-empty selectedStoreId.
                StoreLocatorMapIntent.OnMapClicked -> updateState { copy(selectedStoreId = null) }
                is StoreLocatorMapIntent.OnSetMyStorePressed -> {
                    // Local copies pin both ids for the check below, so the comparison uses one
                    // consistent snapshot of the state.
                    val usersStoreId = usersStoreId
                    val selectedStoreId = selectedStoreId
                    val displayName = selectedStoreId.orEmpty()

                    // The account is updated straight away when the cart is empty, or when the
                    // selected store is already the user's store and the method is not INSTORE.
                    // Otherwise a dialog asks the shopper to empty the cart first, and its confirm
                    // leads to OnEmptyCartConfirmPressed. For example, with items in the cart,
                    // user's store "A" and selected store "B", the dialog is shown.
                    if (modelState.isShoppingCartEmpty || (displayName == usersStoreId && modelState.fulfillmentMethod != FulfillmentMethod.INSTORE))
                        updateShopperAccount()
                    else
                        showDialog(
                            emptyYourCartDialogViewState(
                                stringProvider = viewModelDependencies.stringProvider,
                                onDismiss = ::dismissDialog,
                                onConfirm = ::onEmptyCartConfirmTap
                            )
                        )
                }
                is StoreLocatorMapIntent.OnStoreDetailsPressed -> {
                    // The details event also carries showFlyersButton, which onAttached copied
                    // from the screen arguments.
                    handleExternalEvent(
                        StoreLocatorMapExternalEvent.DidPressStoreDetails(
                            intent.storeId,
                            intent.fulfillmentMethod,
                            intent.coordinates,
                            modelState.showFlyersButton
                        )
                    )
                }
                is StoreLocatorMapIntent.OnExternalNavigationPressed -> {
                    // Coordinates come only from the held stores, so an id missing from the list
                    // launches nothing.
                    val coordinates = stores?.firstOrNull { store ->
                        store.storeId == intent.storeId
                    }?.location?.latLong
                    // Nothing is launched when no coordinates were found.
                    if (coordinates != null) {
                        val stringProvider = viewModelDependencies.stringProvider
                        // Every label shown by the map-app chooser is resolved here from the
                        // string provider.
                        mapDirections.launchMapDirections(
                            coordinates = coordinates,
                            mapsAppsTitle = stringProvider.string(Strings.maps_apps_title),
                            mapsAppsBody = stringProvider.string(Strings.maps_apps_body),
                            mapsAppsApple = stringProvider.string(Strings.maps_apps_apple),
                            mapsAppsGoogle = stringProvider.string(Strings.maps_apps_google),
                            mapsAppsWaze = stringProvider.string(Strings.maps_apps_waze),
                            cancel = stringProvider.string(Strings.common_cancel)
                        )
                    }
                    // The directions tap is logged whether or not the map app was launched.
                    viewModelDependencies.telemetryLogger.logEvent(StoreDirectionsTap)
                }
                StoreLocatorMapIntent.OnUserLocationTapped -> {
                    // The result of the permission request decides the branch. fetchUserLocation
                    // then checks the grant a second time and reports NotFound if it is missing.
                    if (locationPermission.request()) {
                        fetchUserLocation()
                            .doOnSuccess {
                                // By this point fetchUserLocation has already moved mapCoordinates
                                // to the user. Clearing searchAllStores makes the search below a
                                // nearby search around that point instead of an all-stores search.
                                updateState {
                                    copy(
                                        searchAllStores = false,
                                        shouldUpdateMapZoom = true
                                    )
                                }
                                // shouldClearStores replaces the stores shown around the old
                                // position instead of adding to them.
                                searchStoresByLocation(shouldClearStores = true)
                            }
                            .doOnError { error ->
                                when (error) {
                                    // Each error kind picks its own toast text. The title is empty
                                    // and only the body carries the message.
                                    Error.GooglePlayServicesNotAvailable -> showToastAlert(
                                        ToastAlertViewState.Error("", SemanticText.Raw(viewModelDependencies.stringProvider.string(Strings.common_error_play_services)), null, SemanticIcon.Error, null, null)
                                    )
                                    // NotFound also covers a null location and a missing grant,
                                    // both of which fetchUserLocation reports as NotFound.
                                    Error.LocationDisabled,
                                    Error.NotFound -> showToastAlert(
                                        ToastAlertViewState.Error("", SemanticText.Raw(viewModelDependencies.stringProvider.string(Strings.search_map_no_current_location)), null, SemanticIcon.Error, null, null)
                                    )
                                    else -> showToastAlert(
                                        ToastAlertViewState.Error("", SemanticText.Raw(viewModelDependencies.stringProvider.string(Strings.common_error)), null, SemanticIcon.Error, null, null)
                                    )
                                }
                            }
                    } else {
                        // The dialog's confirm and dismiss callbacks come back as the two
                        // OnNoPermissionsDialog intents handled below.
                        showDialog(
                            calculateNonAuthorizedLocationAlertViewState(
                                viewModelDependencies = viewModelDependencies,
                                onPermissionDialogConfirmed = ::onPermissionDialogConfirmed,
                                onPermissionDialogDismissed = ::onPermissionDialogDismissed
                            )
                        )
                        // The popup view is logged each time the dialog is shown for a refused
                        // permission.
                        viewModelDependencies.telemetryLogger.logEvent(
                            LocationSettingsPopupView
                        )
                    }
                }
                // The dialog closes before the dismiss tap is logged.
                StoreLocatorMapIntent.OnNoPermissionsDialogNotNowPressed -> {
                    dismissDialog()
                    viewModelDependencies.telemetryLogger.logLocationSettingsPopupTapEvent(LocationSettingsPopupTapType.Dismiss)
                }
                StoreLocatorMapIntent.OnNoPermissionsDialogSystemSettingsPressed -> {
                    dismissDialog()
                    viewModelDependencies.telemetryLogger.logLocationSettingsPopupTapEvent(LocationSettingsPopupTapType.GoToSettings)
                    // Settings open only after the dialog is closed and the tap is logged.
                    locationPermission.openAppSettings()
                }
                // Reached only from the empty-cart dialog, through onEmptyCartConfirmTap.
                StoreLocatorMapIntent.OnEmptyCartConfirmPressed -> emptyShoppingCartAndUpdateUsersStore()
            }
        }
    }

    /**
     * Shared failure toast for cart deletion and shopper account updates. Its text is the generic
     * common error string.
     */
    internal fun showCommonErrorAlert() {
        showToastAlert(
            ToastAlertViewState.Error("", SemanticText.Raw(viewModelDependencies.stringProvider.string(Strings.common_error)), null, SemanticIcon.Error, null, null)
        )
    }

    /**
     * Only INSTORE empties the cart before the store changes. Any other method, or no method, goes
     * straight to the account update.
     */
    private suspend fun emptyShoppingCartAndUpdateUsersStore() {
        if (modelState.fulfillmentMethod == FulfillmentMethod.INSTORE) {
            // Loading makes the card show its loading style while the items are deleted.
            updateState { copy(storeUpdateState = LoadState.Loading()) }
            // On success, updateShopperAccount sets Loading again and carries on. On failure, the
            // toast shows and Failed turns the card button into a retry.
            cartInteractor.deleteShoppingCartItems()
                .doOnSuccess { updateShopperAccount() }
                .doOnError {
                    showCommonErrorAlert()
                    updateState { copy(storeUpdateState = LoadState.Failed) }
                }
        } else {
            updateShopperAccount()
        }
    }

    /**
     * On success it returns the coordinates, and it has also written them into mapCoordinates and
     * asked for a zoom update. A null location from the interactor becomes a NotFound error.
     */
    private suspend fun fetchUserLocation(): Outcome<SwiftlyLatLong?, Error> {
        return if (locationPermission.isGranted()) {
            currentLocationInteractor.getCurrentLocation().flatMapSuccess { latLong ->
                if (latLong == null) return@flatMapSuccess Outcome.Error(Error.NotFound)
                Outcome.Success(
                    latLong.also { coordinates ->
                        updateState {
                            copy(
                                mapCoordinates = coordinates,
                                shouldUpdateMapZoom = true
                            )
                        }
                    }
                )
            }
        } else {
            // Without a grant, the permission flag in the state goes false before NotFound is
            // returned, and no location call is made.
            updateState { copy(hasUserLocationPermission = false) }
            Outcome.Error(Error.NotFound)
        }
    }

    /**
     * True when the selected store is the user's store and the current method equals the one
     * derived from the account's ways to shop. The card then shows the "my store" text and the
     * inactive style.
     */
    private fun isSameStoreAndFulfillmentMethodSelected(): Boolean =
        (modelState.usersStoreId == modelState.selectedStoreId &&
            modelState.fulfillmentMethod == modelState.userWaysToShop.toFulfillmentMethod())

    /**
     * Searches near mapCoordinates, or over all stores when searchAllStores is set. A successful
     * result is written into stores, and a failure clears stores to an empty list.
     */
    private suspend fun searchStoresByLocation(
        animatedSearch: Boolean = false,
        shouldClearStores: Boolean = false,
        pageSize: Int? = null
    ) {
        // The request is built from this snapshot, while the reducers below read the state held
        // when they run.
        val modelState = modelState

        // A nearby search passes coordinates and an optional page size. The all-stores search
        // takes only the filter. A null fulfillment method gives a null filter.
        val storeSearchResult = if (modelState.searchAllStores.not()) {
            storeLocatorInteractor.getStoresByLatLngV2(
                modelState.mapCoordinates.latitude,
                modelState.mapCoordinates.longitude,
                waysToShopFilter = modelState.fulfillmentMethod?.toWaysToShopSearchFilter(),
                pageSize = pageSize
            )
        } else {
            storeLocatorInteractor.getAllStores(
                waysToShopFilter = modelState.fulfillmentMethod?.toWaysToShopSearchFilter()
            )
        }
            .mapSuccess { pagedStoresResponse ->
                updateState {
                    // Results are appended to the stores already held unless shouldClearStores is
                    // set. Map moves, my-location and find-nearest set it, so they replace the
                    // list rather than add to it.
                    val newStores = if (shouldClearStores) {
                        // For example, with 10 stores held and 10 returned, clearing leaves 10.
                        pagedStoresResponse
                    } else {
                        val previousPageStores = stores.orEmpty()
                        // Without clearing, the same case gives 20. When no stores are held,
                        // orEmpty makes the result just the new page.
                        previousPageStores + pagedStoresResponse
                    }

                    // showExtendedMilesEmptyState copies searchAllStores before it is reset, so
                    // only an all-stores search that comes back empty shows the wider-radius
                    // title. searchCoordinates records where this result was searched, and the
                    // card uses it for distance.
                    this.copy(
                        stores = newStores,
                        showExtendedMilesEmptyState = searchAllStores,
                        searchAllStores = false,
                        shouldUpdateMapZoom = !animatedSearch,
                        searchCoordinates = mapCoordinates
                    )
                }
            }

        // A failed search leaves an empty list rather than null. That shows the no-results banner
        // and the find-nearest button, and it stops the onAttached search from running again.
        storeSearchResult.doOnError {
            updateState {
                this.copy(
                    stores = emptyList(),
                    shouldUpdateMapZoom = false
                )
            }
        }
    }

    /**
     * Sets the selected store and its way to shop on the shopper account. The way to shop comes
     * from the current method checked against the selected store's waysToShop.
     */
    private suspend fun updateShopperAccount() {
        val modelState = modelState
        val availableWayToShop = modelState.fulfillmentMethod
            ?.toAvailableWayToShop(modelState.selectedStoreWaysToShop)
        val displayName = modelState.selectedStoreId

        // Loading is set before the null check below, so it is set even when nothing is selected.
        updateState {
            copy(
                storeUpdateState = LoadState.Loading()
            )
        }

        // With no selected store, nothing is sent to the account interactor.
        if (displayName == null) return

        // A missing account becomes NotFound, so it shares the error path below with a failed
        // fetch or update.
        shopperAccountInteractor.getShopperAccount()
            .flatMapSuccess { shopperAccount ->
                if (shopperAccount == null) {
                    Outcome.Error(Error.NotFound)
                } else {
                    shopperAccountUpdateLambda(shopperAccount, displayName, availableWayToShop)
                }
            }.doOnError {
                // On failure the toast appears and Failed gives the card its retry button.
                showCommonErrorAlert()
                updateState {
                    copy(
                        storeUpdateState = LoadState.Failed
                    )
                }
            }
    }

    /**
     * The back button in the top bar.
     */
    private fun onBackButtonTap() = navigateBack()

    /**
     * These small handlers turn view callbacks into intents, so every change passes through
     * handleIntent.
     */
    private fun onMyLocationTap() = onIntent(StoreLocatorMapIntent.OnUserLocationTapped)

    private fun mapClickedAction() = onIntent(StoreLocatorMapIntent.OnMapClicked)

    private fun onMapMoved(latitude: Double, longitude: Double) =
        onIntent(StoreLocatorMapIntent.OnMapMoved(latitude, longitude))

    private fun onExternalNavigationPressed(storeId: String) =
        onIntent(StoreLocatorMapIntent.OnExternalNavigationPressed(storeId))

    /**
     * Taps on a store that is not in the held list are ignored. With no method set, the details
     * event uses INSTORE.
     */
    private fun onStoreDetailsPressed(storeId: String) {
        val store = modelState.stores?.firstOrNull { it.storeId == storeId } ?: return
        onIntent(
            StoreLocatorMapIntent.OnStoreDetailsPressed(
                storeId = storeId,
                fulfillmentMethod = modelState.fulfillmentMethod ?: FulfillmentMethod.INSTORE,
                coordinates = store.location.latLong
            )
        )
    }

    /**
     * Also the retry action, because the card keeps this callback when it shows the Failed style.
     */
    private fun onSetMyStorePressed() = onIntent(StoreLocatorMapIntent.OnSetMyStorePressed)

    /** Searches again over all stores, whose result shows the longer-radius banner when empty. */
    private fun onFindNearestStoresTap() = updateStateAfter(
        { copy(searchAllStores = true) },
        { searchStoresByLocation(shouldClearStores = true) }
    )

    /**
     * The dialog closes before the intent is sent, so it is not left showing while the cart is
     * emptied.
     */
    private fun onEmptyCartConfirmTap() {
        dismissDialog()
        onIntent(StoreLocatorMapIntent.OnEmptyCartConfirmPressed)
    }

    /**
     * These two handlers are the confirm and dismiss callbacks of the location permission dialog.
     */
    private fun onPermissionDialogConfirmed() = onIntent(StoreLocatorMapIntent.OnNoPermissionsDialogSystemSettingsPressed)

    private fun onPermissionDialogDismissed() = onIntent(StoreLocatorMapIntent.OnNoPermissionsDialogNotNowPressed)

    /**
     * A pure mapping from state to view. It holds no state of its own, but it reads modelState for
     * the distance and the same-store check.
     */
    override fun mapViewState(currentState: StoreLocatorMapViewModelState): StoreLocatorMapViewState {
        val modelState = currentState
        val stringProvider = viewModelDependencies.stringProvider
        // The shared dialog and toast state come from mapCommonState.
        val commonViewState = mapCommonState(modelState, stringProvider)
        val topBarViewState = CommonScreenViewState(
            topBarViewState = SwiftlyTopBarViewState.Simple(
                title = when (modelState.fulfillmentMethod) {
                    // A null method gives the generic map filter title. Each method has its own
                    // title.
                    null -> stringProvider.string(Strings.search_store_screen_filter_map)
                    FulfillmentMethod.INSTORE -> stringProvider.string(
                        Strings.fulfillment_selector_map_title_instore
                    )
                    FulfillmentMethod.DELIVERY -> stringProvider.string(
                        Strings.fulfillment_selector_map_title_delivery
                    )
                    FulfillmentMethod.PICKUP -> stringProvider.string(
                        Strings.fulfillment_selector_map_title_pickup
                    )
                },
                showBackButton = true,
                onBackPressed = ::onBackButtonTap
            )
        )
        // The center follows mapCoordinates. Whether the view actually re-zooms is passed
        // separately through shouldUpdateMapZoom.
        val mapViewState = SwiftlyMapViewState(
            center = SwiftlyMapViewState.Coordinates(
                latitude = modelState.mapCoordinates.latitude,
                longitude = modelState.mapCoordinates.longitude
            ),
            zoomLevel = viewModelDependencies
                .appConfigurationProvider
                .storeLocatorConfiguration
                .defaultZoom ?: DEFAULT_MAP_ZOOM
        )
        // Tapping the button sends OnUserLocationTapped.
        val myLocationButtonViewState = SwiftlyButtonViewState(
            content = SwiftlyButtonContent.Icon(
                icon = SwiftlyButtonIcon(
                    icon = SemanticIcon.MyLocation,
                    orientation = SwiftlyIconOrientation.None
                )
            ),
            style = SwiftlyButtonStyle.Secondary,
            state = SwiftlyButtonState.Active,
            height = SwiftlyButtonHeight.Tall,
            width = SwiftlyButtonWidth.Hug,
            onClick = ::onMyLocationTap
        )
        // Null stores give null pin data, which is different from an empty list.
        val mapPinMarkers = modelState.stores?.map { store ->
            val isUsersStore = modelState.usersStoreId == store.storeId
            val isSelectedMarker = modelState.selectedStoreId == store.storeId

            // The style comes from two flags. If the user's store is also selected it gets
            // MyStoreFocus. A selected store gets StandardFocus, the user's store gets MyStore,
            // and any other store gets Standard.
            val mapPinStyle = when {
                isUsersStore && isSelectedMarker -> SwiftlyMapPinStyle.MyStoreFocus
                isSelectedMarker -> SwiftlyMapPinStyle.StandardFocus
                isUsersStore -> SwiftlyMapPinStyle.MyStore
                else -> SwiftlyMapPinStyle.Standard
            }
            // Each pin is keyed by storeId, which the selection compares against.
            StoreLocatorMapMarkerViewState(
                id = store.storeId,
                isMyStore = isUsersStore,
                isStoreSelected = isSelectedMarker,
                mapPinViewState = SwiftlyMapPinViewState(store.storeId, mapPinStyle),
                latitude = store.location.latLong.latitude,
                longitude = store.location.latLong.longitude,
                mapSelectedAction = MapMarkerSelectedAction(this, store)
            )
        }
        // The banner shows only for a non-null, empty list. Before the first search the list is
        // null, so no banner shows.
        val bannerViewState = modelState.stores?.let { stores ->
            if (stores.isEmpty()) {
                // The wider-radius title is used only after an all-stores search returned nothing.
                val message =
                    if (modelState.showExtendedMilesEmptyState)
                        stringProvider.string(Strings.store_locator_search_map_no_results_50mi_title)
                    else
                        stringProvider.string(Strings.store_locator_search_map_no_results_title)
                InContentAlertViewState.Neutral(
                    titleSemanticText = SemanticText.Raw(message),
                    subtitleSemanticText = SemanticText.Raw(stringProvider.string(Strings.store_locator_search_map_no_results_message)),
                    icon = SemanticIcon.NoResults
                )
            } else {
                null
            }
        }
        // The card needs a non-empty selection that is also in the held stores. A selected id
        // dropped by a newer search gives no card.
        val setMyStoreViewState = modelState.selectedStoreId?.takeIf { it.isNotEmpty() }?.let {
            modelState.stores?.firstOrNull { store ->
                store.storeId == modelState.selectedStoreId
            }?.let { storeAddressDTO ->
                val storeNowOpenState = storeAddressDTO.hours.weekly.getStoreNowOpenState(
                    Instant.fromEpochMilliseconds(systemTimeProvider.currentTimeMillis())
                        .toLocalDateTime(storeAddressDTO.location.timezone)
                )
                val storeNowOpenStateTextViewState = storeNowOpenState.getSwiftlyAddressItemStatus(
                    viewModelDependencies.stringProvider
                )
                val storeAddress = storeAddressDTO.location.mapToStoreAddressString()

                // Distance from the last search point, else from the user's location, else 0
                val storeCoordinates = storeAddressDTO.location.latLong
                val searchCoordinates = this.modelState.searchCoordinates
                // searchCoordinates is set by every successful search, so the user's location is
                // used only before the first one succeeds.
                val distance = if (searchCoordinates != null) {
                    getDistance(
                        searchCoordinates.latitude,
                        searchCoordinates.longitude,
                        storeCoordinates.latitude,
                        storeCoordinates.longitude
                    ).toFloat()
                } else {
                    val usersCoordinates = this.modelState.userLocation
                    if (usersCoordinates == null) {
                        // With neither point known, the distance passed to the directions button
                        // is zero.
                        0.0F
                    } else {
                        getDistance(
                            usersCoordinates.latitude,
                            usersCoordinates.longitude,
                            storeCoordinates.latitude,
                            storeCoordinates.longitude
                        ).toFloat()
                    }
                }

                // Tapping directions sends the store id back through onExternalNavigationPressed.
                val directionsButtonViewState = SwiftlyDirectionsButtonViewState(
                    id = storeAddressDTO.storeId,
                    mileage = distance,
                    onButtonClicked = ::onExternalNavigationPressed
                )
                val directionsContent = SwiftlyAddressItemStyle.Directions(
                    directionsButtonViewState = directionsButtonViewState
                )
                // Tapping the address opens the store details through onStoreDetailsPressed.
                val address =
                    SwiftlyAddressItemViewState(
                        id = storeAddressDTO.storeId,
                        titleString = storeAddressDTO.displayName,
                        itemStatus = storeNowOpenStateTextViewState,
                        addressString = storeAddress,
                        onClick = ::onStoreDetailsPressed,
                        style = directionsContent
                    )

                // Loading and Failed override the same-store check. For any other state, the
                // user's own store with the same method is Inactive and any other choice is
                // Active.
                val addressCardStyle = when (modelState.storeUpdateState) {
                    is LoadState.Loading -> SwiftlyAddressCardStyle.Loading
                    LoadState.Failed -> SwiftlyAddressCardStyle.Failed
                    else -> {
                        if (isSameStoreAndFulfillmentMethodSelected()) {
                            SwiftlyAddressCardStyle.Inactive
                        } else {
                            SwiftlyAddressCardStyle.Active
                        }
                    }
                }
                // Only Failed changes the button to a refresh icon with retry text. Loading keeps
                // the text button.
                val content = when (modelState.storeUpdateState) {
                    is LoadState.Failed -> {
                        SwiftlyButtonContent.IconWithText(
                            icon = SwiftlyButtonIcon(
                                icon = SemanticIcon.Refresh,
                                orientation = SwiftlyIconOrientation.Leading
                            ),
                            text = viewModelDependencies.stringProvider.string(Strings.common_error_cta)
                        )
                    }
                    else -> {
                        // The button text follows the same same-store check as the card style.
                        val ctaText = if (isSameStoreAndFulfillmentMethodSelected()) {
                            viewModelDependencies.stringProvider.string(Strings.fulfillment_selector_my_store)
                        } else {
                            viewModelDependencies.stringProvider.string(Strings.fulfillment_selector_confirm)
                        }
                        SwiftlyButtonContent.Text(text = ctaText)
                    }
                }

                // The button always sends OnSetMyStorePressed, both for confirming and for
                // retrying.
                SwiftlyAddressCardViewState(
                    id = storeAddressDTO.storeId,
                    buttonContent = content,
                    onButtonClick = ::onSetMyStorePressed,
                    style = addressCardStyle,
                    addressItemViewState = address
                )
            }
        }

        // Shown only after a nearby search found nothing. If the all-stores search it starts also
        // returns nothing, showExtendedMilesEmptyState becomes true and the button disappears,
        // leaving the wider-radius banner.
        val findNearestStoreButtonViewState =
            modelState.takeIf { modelState.stores?.isEmpty() == true && modelState.showExtendedMilesEmptyState.not() }
                ?.let {
                    SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.IconWithText(
                            icon = SwiftlyButtonIcon(
                                icon = SemanticIcon.Search,
                                orientation = SwiftlyIconOrientation.Leading
                            ),
                            text = stringProvider.string(Strings.store_locator_search_map_find_nearest_stores)
                        ),
                        style = SwiftlyButtonStyle.Primary,
                        state = SwiftlyButtonState.Active,
                        height = SwiftlyButtonHeight.Tall,
                        width = SwiftlyButtonWidth.Fill,
                        onClick = ::onFindNearestStoresTap
                    )
                }

        // requestId passes storeRequestId through unchanged from the state.
        return StoreLocatorMapViewState(
            commonViewState = commonViewState,
            commonScreenViewState = topBarViewState,
            requestId = modelState.storeRequestId,
            shouldUpdateMapZoom = modelState.shouldUpdateMapZoom,
            mapViewState = mapViewState,
            myLocationButtonViewState = myLocationButtonViewState,
            storesData = mapPinMarkers,
            onMapClickedAction = ::mapClickedAction,
            onMapMovedAction = ::onMapMoved,
            inContentAlertViewState = bannerViewState,
            addressCardViewState = setMyStoreViewState,
            findNearestStoresButtonViewState = findNearestStoreButtonViewState,
            hasUserLocationPermission = modelState.hasUserLocationPermission
        )
    }

    /**
     * super.onAttached runs first, before any state is set here.
     */
    override fun onAttached(args: StoreLocatorMapArguments) {
        super.onAttached(args)
        val latitude = args.latitude
        val longitude = args.longitude
        // Argument coordinates are used only when both are present. Otherwise the factory's
        // mapCoordinates stay.
        val coordinates = if (latitude != null && longitude != null) {
            SwiftlyLatLong(latitude, longitude)
        } else {
            null
        }
        // The arguments are applied first, and then the user's location is fetched. Its result is
        // ignored here, but a success moves mapCoordinates to the user.
        updateStateAfter(
            reducer = {
                copy(
                    fulfillmentMethod = args.fulfillmentMethod,
                    mapCoordinates = coordinates ?: mapCoordinates,
                    showFlyersButton = args.showFlyersButton,
                    searchAllStores = args.searchAllStores,
                    shouldUpdateMapZoom = false
                )
            },
            after = { fetchUserLocation() }
        )

        // The shopper's store and way to shop mark the user's pin and decide whether the card
        // would change anything.
        launchAttached {
            // Null home-store values are skipped, so usersStoreId keeps its last known id.
            userHomeStoreInteractor.userHomeStoreState.filterNotNull().collect { store ->
                updateState { copy(usersStoreId = store.storeId) }
            }
        }
        launchAttached {
            // A null account, or one with no ways to shop, sets userWaysToShop to null.
            shopperAccountInteractor.shopperAccountFlow.collect { account ->
                updateState { copy(userWaysToShop = account?.attributes?.waysToShop?.let(WaysToShop::fromValue)) }
            }
        }

        // The search runs only while no stores are held, so a result that is already loaded, even
        // an empty one, is not fetched again.
        launchActive {
            if (modelState.stores == null) {
                searchStoresByLocation()
            }
        }

        // With ecommerce off, isShoppingCartEmpty keeps its factory default. With it on, it follows
        // the cart.
        if (cartInteractor.isEcommEnabled()) {
            // Each cart update sets isShoppingCartEmpty, which the set-my-store check reads.
            launchAttached {
                cartInteractor.cartState.collect { cart ->
                    updateState { copy(isShoppingCartEmpty = cart.items.isEmpty()) }
                }
            }
        }
    }
}
