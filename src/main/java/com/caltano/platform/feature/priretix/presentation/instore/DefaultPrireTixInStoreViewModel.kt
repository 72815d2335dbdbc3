/*
 * Drives the in-store pickup screen: it keeps the shopper's home store, account and the store
 * search results in model state and turns that state into a search bar, a current-location button,
 * a store list with a confirm button, and an error view. A single store search child view model
 * does the actual searching. Its events are folded back into this model's state through reducers
 * or forwarded as this model's own external events. User taps reach handleIntent as intents, where
 * location permission, the settings dialog and the home-store refresh on visibility are handled.
 */
package com.caltano.platform.feature.priretix.presentation.instore

import app.mapping.DidFindStoresReducer
import app.mapping.DidSelectStoreReducer
import app.mapping.SearchUserLocationReducer
import app.mapping.SearchFailedReducer
import app.mapping.ShopperAccountReducer
import app.mapping.StoreDetailStateUpdater
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.domain.storelocator.LocationPermission
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultArguments
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultExternalEvent.DidFindStores
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultExternalEvent.DidSelectStore
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultExternalEvent.DidStoreSearchFailed
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultExternalEvent.DidTapStoreInfo
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultIntent.OnSearchByQuery
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultViewModel
import com.caltano.platform.feature.priretix.presentation.util.calculateNonAuthorizedLocationAlertViewState
import com.caltano.platform.feature.priretix.presentation.util.getStoresListHeadLineViewState
import com.caltano.platform.feature.priretix.presentation.util.getStoresVerticalListViewState
import com.caltano.platform.framework.log.LocationSettingsPopupView
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewState
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.errors.asEmptyStateDisplayError
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonIcon
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconOrientation
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.ui.priretix.presentation.api.util.LocationSettingsPopupTapType
import com.caltano.platform.ui.priretix.presentation.api.util.logLocationSettingsPopupTapEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest

/**
 * Composite view model with exactly one child, the store search view model, which the base class
 * receives through the children list and asks getChildArguments to configure.
 */
internal class DefaultPrireTixInStoreViewModel(
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val userHomeStoreInteractor: UserHomeStoreInteractor,
    private val locationPermission: LocationPermission,
    private val storeSearchResultViewModel: FulfillmentStoreSearchResultViewModel,
    private val viewModelDependencies: ViewModelDependencies,
    singleThreadDispatcher: CoroutineDispatcher
) : CompositeViewModel<PrireTixInStoreViewModelState, PrireTixInStoreArguments, PrireTixInStoreIntent, PrireTixInStoreViewState, PrireTixInStoreExternalEvent>(
    children = listOf(storeSearchResultViewModel),
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
    modelStateFactory = PrireTixInStoreModelStateFactory.INSTANCE
), PrireTixInStoreViewModel {

    /**
     * Only the store search child is supported, and any other child throws. The arguments must be
     * PrireTixInStoreArguments or the cast throws, though their values are not used.
     */
    override fun getChildArguments(model: MviViewModel<*, *, *, *>, arguments: PrireTixInStoreArguments): Arguments {
        return when (model) {
            // The child is always set up for the in-store fulfillment method.
            storeSearchResultViewModel -> FulfillmentStoreSearchResultArguments(
                false,
                FulfillmentMethod.INSTORE
            )

            else -> throw IllegalArgumentException("Unknown child $model")
        }
    }

    /**
     * Routes the child's external events. Three kinds update this model's state through reducers,
     * and a store-info tap is passed up as this model's own event.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is DidSelectStore -> {
                val currentModelState = getModelState()

                // Rebuilds the list so that only stores whose id equals the chosen id are flagged.
                // With stores A, B, C and B chosen, only B ends up selected. If the model has no
                // stores, the list stays null.
                val newStoreList = currentModelState.stores?.map {
                    it.copy(selected = it.id == externalEvent.storeId)
                }

                updateState(DidSelectStoreReducer(externalEvent, newStoreList))
            }

            is DidFindStores -> {
                // Keep track of the store the search result already marks as selected
                val selectedStoreId = externalEvent.stores?.firstOrNull { it.selected }?.id
                // If no store in the result is flagged, a null id goes to the reducer.
                updateState(DidFindStoresReducer(externalEvent, selectedStoreId))
            }

            is DidStoreSearchFailed -> {
                updateState(SearchFailedReducer(externalEvent))
            }

            is DidTapStoreInfo -> {
                // The child's store-info tap is re-emitted with the same coordinates and store id,
                // so whoever observes this model handles the store details.
                handleExternalEvent(
                    PrireTixInStoreExternalEvent.DidClickSeeStoreDetails(
                        coordinates = externalEvent.coordinates,
                        storeId = externalEvent.storeId
                    )
                )
            }
        }
    }

    /**
     * Builds the whole screen from the model state; the stores section and the error view depend
     * on storeZipCode and inStoreError.
     */
    override fun mapViewState(state: PrireTixInStoreViewModelState): PrireTixInStoreViewState {
        val commonViewState = mapCommonState(
            state,
            viewModelDependencies.stringProvider
        )

        // The search text comes from the current model state rather than the state parameter, and
        // it is blank when no zip code is known.
        val zipCode = (getModelState()).storeZipCode.orEmpty()

        // The field cannot be typed into; tapping it calls onSearchStore.
        val searchViewState = SwiftlySearchBarViewState(
            text = zipCode,
            hint = viewModelDependencies.stringProvider
                .string(Strings.fulfillment_selector_search),
            textFieldIsDisabled = true,
            onTextFieldPressed = ::onSearchStore
        )

        val currentLocationButtonViewState = SwiftlyButtonViewState(
            content = SwiftlyButtonContent.IconWithText(
                icon = SwiftlyButtonIcon(
                    icon = SemanticIcon.Location,
                    orientation = SwiftlyIconOrientation.Leading
                ),
                text = viewModelDependencies.stringProvider
                    .string(Strings.fulfillment_selector_location)
            ),
            style = SwiftlyButtonStyle.Secondary,
            state = SwiftlyButtonState.Active,
            height = SwiftlyButtonHeight.Tall,
            onClick = ::handleUserCurrentLocationTapped
        )
        // The stores section exists only once a zip code is known; otherwise it is null.
        val storesInTheAreaViewState = if (state.storeZipCode != null) {
            // A skeleton list is shown while the child's data load state is Initialized or
            // Loading.
            val isLoading = (state.childrenViewState.dataLoadState == LoadState.Initialized) ||
                (state.childrenViewState.dataLoadState is LoadState.Loading)
            val headlineViewState = getStoresListHeadLineViewState(
                viewModelDependencies.stringProvider,
                ::onMapTap
            )
            val verticalListViewState = getStoresVerticalListViewState(
                showSkeleton = isLoading,
                availableStores = state.stores,
                headlineViewState = headlineViewState,
                emptyStateLabel = null
            )
            val ecommerceEnabled = viewModelDependencies.appConfigurationProvider
                .ecommConfiguration.isEcommerceEnabled
            // Confirming is pointless when the selected store is already the active in-store choice
            val confirmButtonState = if (state.selectedStoreId == state.userStoreId &&
                (!ecommerceEnabled || state.userFulfillmentMethod == FulfillmentMethod.INSTORE)
            ) {
                // For example, if selectedStoreId and userStoreId are both "12" and ecommerce is
                // off, the button is Inactive. With ecommerce on and a fulfillment method other
                // than INSTORE, it stays Active. Two null ids also count as equal.
                SwiftlyButtonState.Inactive
            } else {
                SwiftlyButtonState.Active
            }
            val confirmViewState = SwiftlyButtonViewState(
                content = SwiftlyButtonContent.Text(
                    text = viewModelDependencies.stringProvider
                        .string(Strings.fulfillment_selector_confirm)
                ),
                style = SwiftlyButtonStyle.Primary,
                state = confirmButtonState,
                height = SwiftlyButtonHeight.Tall,
                onClick = ::shopThisStore,
            )
            StoresInTheAreaViewState(
                verticalListViewState = verticalListViewState,
                buttonViewState = confirmViewState
            )
        } else null

        // An in-store error hides the stores section even when a zip code is known, so the screen
        // shows the error view instead.
        val hideStoresInTheArea = state.inStoreError != null
        val errorViewState = if (state.inStoreError != null) {
            state.inStoreError.asEmptyStateDisplayError(
                stringProvider = viewModelDependencies.stringProvider
            ).emptyStateViewState
        } else null
        return PrireTixInStoreViewState(
            commonViewState = commonViewState,
            searchBarViewState = searchViewState,
            currentLocationButtonViewState = currentLocationButtonViewState,
            storesInTheArea = storesInTheAreaViewState.takeIf { !hideStoresInTheArea },
            inStoreErrorViewState = errorViewState
        )
    }

    /**
     * Sends the current searchUserLocation with the search request.
     */
    private fun onSearchStore() {
        handleExternalEvent(PrireTixInStoreExternalEvent.DidClickStoreSearch(searchUserLocation = getModelState().searchUserLocation))
    }

    private fun onMapTap(selectedStoreId: String) {
        // Sends the model's query coordinates, whichever store the list reports.
        handleExternalEvent(PrireTixInStoreExternalEvent.DidTapMap(coordinates = getModelState().queryCoordinates))
    }

    private fun shopThisStore() {
        // Does nothing while no store is selected.
        getModelState().selectedStoreId?.let { handleExternalEvent(PrireTixInStoreExternalEvent.DidTapShopThisStore(storeId = it)) }
    }

    private fun onPermissionDialogConfirmed() {
        onIntent(PrireTixInStoreIntent.OnNoPermissionsDialogSystemSettingsPressed)
    }

    private fun onPermissionDialogDismissed() {
        onIntent(PrireTixInStoreIntent.OnNoPermissionsDialogNotNowPressed)
    }

    private fun handleUserCurrentLocationTapped() {
        // Applies SearchUserLocationReducer through updateStateAfter, together with dispatching
        // the current-location intent, so that handleIntent does the permission request.
        updateStateAfter(SearchUserLocationReducer()) {
            onIntent(PrireTixInStoreIntent.OnUserCurrentLocationTapped)
        }
    }

    override fun onAttached(arguments: PrireTixInStoreArguments) {
        val args = arguments
        // The base attach runs first, and then this model collects the shopper account.
        // collectLatest cancels an unfinished block when a newer account value arrives, so each
        // emission, null included, becomes a ShopperAccountReducer update.
        super.onAttached(args)

        launchAttached {
            shopperAccountInteractor.shopperAccountFlow
                .collectLatest { shopperAccountOrNull ->
                    updateState(ShopperAccountReducer(shopperAccountOrNull))
                }
        }
    }

    override suspend fun handleIntent(
        state: PrireTixInStoreViewModelState,
        intent: PrireTixInStoreIntent
    ) {
        when (intent) {
            PrireTixInStoreIntent.OnUserCurrentLocationTapped -> {
                // Suspends until the permission request returns. A grant starts the store search
                // with the state's searchUserLocation, and a denial shows the settings dialog
                // instead.
                val granted = locationPermission.request()
                if (granted) {
                    handleExternalEvent(
                        PrireTixInStoreExternalEvent.DidClickStoreSearch(
                            searchUserLocation = state.searchUserLocation
                        )
                    )
                } else {
                    showDialog(
                        calculateNonAuthorizedLocationAlertViewState(
                            viewModelDependencies,
                            onPermissionDialogConfirmed = ::onPermissionDialogConfirmed,
                            onPermissionDialogDismissed = ::onPermissionDialogDismissed
                        )
                    )
                    // Records that the location settings popup was shown.
                    viewModelDependencies.telemetryLogger.logEvent(LocationSettingsPopupView)
                }
            }

            PrireTixInStoreIntent.OnNoPermissionsDialogNotNowPressed -> {
                // The dialog is closed before the dismiss tap is logged.
                dismissDialog()
                viewModelDependencies.telemetryLogger.logLocationSettingsPopupTapEvent(LocationSettingsPopupTapType.Dismiss)
            }

            PrireTixInStoreIntent.OnNoPermissionsDialogSystemSettingsPressed -> {
                dismissDialog()
                viewModelDependencies.telemetryLogger.logLocationSettingsPopupTapEvent(LocationSettingsPopupTapType.GoToSettings)
                // The app settings open only after the dialog is closed and the tap is logged.
                locationPermission.openAppSettings()
            }

            PrireTixInStoreIntent.OnVisible -> {
                // Refreshes only when the home store's postal code differs from the stored zip
                // code. Going from zip A to B updates the state and searches B. A home store that
                // becomes null updates the state but starts no search. When both are null, nothing
                // happens.
                val userHomeStore = userHomeStoreInteractor.userHomeStore
                val storeZipCode = getModelState().storeZipCode
                val newStoreZipCode = userHomeStore?.location?.postalCode

                if (storeZipCode != newStoreZipCode) {
                    updateState(StoreDetailStateUpdater(userHomeStore))
                    if (userHomeStore != null) {
                        val searchInput = OnSearchByQuery(
                            searchQuery = userHomeStore.location.postalCode,
                            initiatedByUser = false
                        )
                        // The query goes straight to the child and is marked as not started by the
                        // user.
                        storeSearchResultViewModel.onIntent(searchInput)
                    }
                }
            }
        }
    }
}
