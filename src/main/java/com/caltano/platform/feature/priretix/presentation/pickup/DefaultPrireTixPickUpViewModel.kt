/*
 * Drives the pickup store chooser by combining its own state with a single child store-search view
 * model. When the screen becomes visible, it starts a child search for the home store's postal
 * code. The child's events fill in the store list, the selection or an error. The shopper account
 * flow, collected from attach onward, supplies the current fulfillment method and store, which
 * decide whether the confirm button is enabled. A tap on the location button asks for location
 * permission, then either emits a store-search event or shows a settings dialog whose buttons come
 * back as intents.
 */
package com.caltano.platform.feature.priretix.presentation.pickup

import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.domain.storelocator.LocationPermission
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultArguments
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultExternalEvent
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultIntent
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultViewModel
import com.caltano.platform.feature.priretix.presentation.util.calculateNonAuthorizedLocationAlertViewState
import com.caltano.platform.feature.priretix.presentation.util.getStoresListHeadLineViewState
import com.caltano.platform.feature.priretix.presentation.util.getStoresVerticalListViewState
import com.caltano.platform.framework.log.LocationSettingsPopupView
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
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
import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.ui.priretix.presentation.api.util.toAvailableWayToShop
import com.caltano.platform.ui.priretix.presentation.api.util.toFulfillmentMethod
import com.caltano.platform.ui.priretix.presentation.api.util.LocationSettingsPopupTapType
import com.caltano.platform.ui.priretix.presentation.api.util.logLocationSettingsPopupTapEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest

/**
 * Composite view model whose only child is storeSearchResultViewModel. Child arguments and child
 * events are routed through getChildArguments and handleChildExternalEvent below.
 */
internal class DefaultPrireTixPickUpViewModel(
    public val shopperAccountInteractor: ShopperAccountInteractor,
    public val userHomeStoreInteractor: UserHomeStoreInteractor,
    public val locationPermission: LocationPermission,
    public val storeSearchResultViewModel: FulfillmentStoreSearchResultViewModel,
    public val viewModelDependencies: ViewModelDependencies,
    singleThreadDispatcher: CoroutineDispatcher
) : CompositeViewModel<
    PrireTixPickUpViewModelState,
    PrireTixPickUpArguments,
    PrireTixPickUpIntent,
    PrireTixPickUpViewState,
    PrireTixPickUpExternalEvent>(
        listOf(storeSearchResultViewModel),
        singleThreadDispatcher,
        viewModelDependencies,
        PrireTixPickUpModelStateFactory.INSTANCE,
    ),
    PrireTixPickUpViewModel {

    //region Callbacks

    private fun onSearchStore() = launchAttached {
        // Forwards the searchUserLocation currently held in model state, so the search screen can
        // start from it.
        handleExternalEvent(
            PrireTixPickUpExternalEvent.DidClickStoreSearch(
                searchUserLocation = modelState.searchUserLocation
            )
        )
    }

    private fun onMapTap(selectedStoreId: String) = launchAttached {
        // Map taps from this screen always report isFlowRegisterOrAuthenticationRelated as false.
        handleExternalEvent(
            PrireTixPickUpExternalEvent.DidClickMapViewTap(
                selectedStoreId = selectedStoreId,
                isFlowRegisterOrAuthenticationRelated = false
            )
        )
    }

    /**
     * The selected store is sent with the pickup way that it offers.
     */
    private fun shopThisStore() = launchAttached {
        // With no selected store, nothing is emitted. The ways to shop are derived from PICKUP and
        // the ways to shop of the selected store.
        modelState.selectedStoreId?.let {
            handleExternalEvent(
                PrireTixPickUpExternalEvent.DidTapShopThisStore(
                    storeId = it,
                    waysToShop = FulfillmentMethod.PICKUP.toAvailableWayToShop(modelState.selectedStoreWaysToShop)
                )
            )
        }
    }

    // Resets the error state, then runs the location permission flow.
    private fun handleUserCurrentLocationTapped() {
        // Clearing pickUpError matters because mapViewState hides the store list whenever an error
        // is present.
        updateStateAfter({ copy(pickUpError = null) }) {
            onIntent(PrireTixPickUpIntent.OnUserCurrentLocationTapped)
        }
    }

    private fun onPermissionDialogConfirmed() {
        // Dialog buttons are routed through onIntent, so their handling lives in handleIntent
        // alongside the other intents.
        onIntent(PrireTixPickUpIntent.OnNoPermissionsDialogSystemSettingsPressed)
    }

    private fun onPermissionDialogDismissed() {
        onIntent(PrireTixPickUpIntent.OnNoPermissionsDialogNotNowPressed)
    }

    //endregion

    //region MviViewModel

    override fun mapViewState(currentState: PrireTixPickUpViewModelState): PrireTixPickUpViewState = with(viewModelDependencies) {
        // Builds a fresh view state from the given state. Callbacks are bound as method references
        // to this view model.
        val commonViewState = mapCommonState(state = currentState, stringProvider = stringProvider)
        val pickUpState = modelState
        val searchBarViewState = with(stringProvider) {
            // The search field cannot be typed into; pressing it emits a store-search event
            // through onSearchStore. Its text is the current postal code, or blank when there is
            // none.
            SwiftlySearchBarViewState(
                text = pickUpState.storeZipCode ?: "",
                hint = string(Strings.fulfillment_selector_search),
                textFieldIsDisabled = true,
                onTextFieldPressed = this@DefaultPrireTixPickUpViewModel::onSearchStore
            )
        }
        val myLocationIcon = SwiftlyButtonIcon(
            icon = SemanticIcon.Location,
            orientation = SwiftlyIconOrientation.Leading
        )
        val myLocationViewState = SwiftlyButtonViewState(
            content = SwiftlyButtonContent.IconWithText(
                icon = myLocationIcon,
                text = stringProvider.string(Strings.fulfillment_selector_location)
            ),
            style = SwiftlyButtonStyle.Secondary,
            state = SwiftlyButtonState.Active,
            height = SwiftlyButtonHeight.Tall,
            onClick = this@DefaultPrireTixPickUpViewModel::handleUserCurrentLocationTapped
        )
        // The store section is null until a postal code is known, and it is also null while
        // pickUpError is set. For example, a search failure hides the list even when stores were
        // loaded earlier.
        val childViewState = currentState
            .takeIf { it.storeZipCode != null }
            ?.let { state ->
                val isLoading = with(state.childrenViewState) {
                    // The child's load state counts as loading when it is Initialized or in any
                    // Loading state. In either case the list shows skeletons instead of stores.
                    dataLoadState == LoadState.Initialized ||
                        dataLoadState is LoadState.Loading
                }
                val headLineViewState = getStoresListHeadLineViewState(stringProvider, this@DefaultPrireTixPickUpViewModel::onMapTap)
                val verticalListViewState = getStoresVerticalListViewState(
                    showSkeleton = isLoading,
                    availableStores = state.stores,
                    headlineViewState = headLineViewState,
                    emptyStateLabel = null
                )
                // Confirm is inactive only when the shopper already uses pickup and the selected
                // store equals their store. For example, with user store "A" and PICKUP, selecting
                // "A" disables it and selecting "B" enables it. If both ids are null under PICKUP,
                // it is also inactive.
                val confirmViewState = SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text(stringProvider.string(Strings.fulfillment_selector_confirm)),
                    style = SwiftlyButtonStyle.Primary,
                    state = if (
                        state.userFulfillmentMethod == FulfillmentMethod.PICKUP &&
                        state.selectedStoreId == state.userStoreId
                    ) {
                        SwiftlyButtonState.Inactive
                    } else {
                        SwiftlyButtonState.Active
                    },
                    height = SwiftlyButtonHeight.Tall,
                    onClick = this@DefaultPrireTixPickUpViewModel::shopThisStore
                )
                PickUpStoresInTheAreaViewState(
                    verticalListViewState = verticalListViewState,
                    buttonViewState = confirmViewState
                )
            }
            .takeIf { currentState.pickUpError == null }
        // Any pickUpError is turned into an empty-state view shown in place of the list.
        val errorViewState = currentState.pickUpError?.let { error ->
            error.asEmptyStateDisplayError(stringProvider).emptyStateViewState
        }

        PrireTixPickUpViewState(
            commonViewState = commonViewState,
            searchBarViewState = searchBarViewState,
            currentLocationButtonViewState = myLocationViewState,
            storesInTheArea = childViewState,
            pickUpErrorViewState = errorViewState
        )
    }

    /**
     * super.onAttached runs first, then the account collection starts. Each account emission
     * overwrites the method, the user store and the selected store. A newer account emission
     * therefore replaces any store the user picked on this screen.
     */
    override fun onAttached(args: PrireTixPickUpArguments) {
        super.onAttached(args)

        launchAttached {
            // collectLatest cancels an unfinished update when a newer account arrives. A null
            // account passes null attributes through the safe calls.
            shopperAccountInteractor.shopperAccountFlow
                .collectLatest { account ->
                    updateState {
                        copy(
                            userFulfillmentMethod = account?.attributes?.waysToShop?.let(WaysToShop::fromValue).toFulfillmentMethod(),
                            userStoreId = account?.attributes?.selectedStore,
                            selectedStoreId = account?.attributes?.selectedStore
                        )
                    }
                }
        }
    }

    override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: PrireTixPickUpArguments): Arguments {
        // Any child other than the store search view model throws an IllegalArgumentException.
        require(child == storeSearchResultViewModel) { "Unknown child $child" }
        // The child always searches in PICKUP mode.
        return FulfillmentStoreSearchResultArguments(
            false,
            FulfillmentMethod.PICKUP
        )
    }

    /**
     * Translates child events into state changes or into this screen's own external events.
     * Unlisted events are ignored.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is FulfillmentStoreSearchResultExternalEvent.DidFindStores -> {
                // A successful search replaces the store list and the ways to shop, and it clears
                // any earlier error so the list can reappear.
                updateState {
                    copy(
                        stores = externalEvent.stores,
                        selectedStoreWaysToShop = externalEvent.storeWaysToShop,
                        pickUpError = null
                    )
                }
            }

            is FulfillmentStoreSearchResultExternalEvent.DidSelectStore -> {
                // Marks exactly the store whose id matches the event as selected and unmarks all
                // others. If no list is loaded yet, it stays null.
                val updatedStoreList = modelState.stores?.map { value ->
                    value.copy(selected = value.id == externalEvent.storeId)
                }
                updateState {
                    copy(
                        selectedStoreId = externalEvent.storeId,
                        selectedStoreWaysToShop = externalEvent.storeWaysToShop,
                        stores = updatedStoreList
                    )
                }
            }

            is FulfillmentStoreSearchResultExternalEvent.DidStoreSearchFailed -> {
                // Storing the error causes mapViewState to drop the store list and show the error
                // view.
                updateState {
                    copy(
                        pickUpError = externalEvent.error
                    )
                }
            }

            is FulfillmentStoreSearchResultExternalEvent.DidTapStoreInfo -> {
                // Store info taps are re-emitted as a store details event with the same
                // coordinates and id.
                handleExternalEvent(
                    PrireTixPickUpExternalEvent.DidClickSeeStoreDetails(
                        coordinates = externalEvent.coordinates,
                        storeId = externalEvent.storeId
                    )
                )
            }

            else -> Unit
        }
    }

    /**
     * Handles the intents sent through onIntent, including those from the dialog callbacks and
     * from handleUserCurrentLocationTapped.
     */
    override suspend fun handleIntent(
        state: PrireTixPickUpViewModelState,
        intent: PrireTixPickUpIntent
    ) {
        when (intent) {
            is PrireTixPickUpIntent.OnUserCurrentLocationTapped -> {
                // The boolean returned by the permission request decides which path runs next.
                val isAlwaysPermissionGranted = locationPermission.request()

                if (isAlwaysPermissionGranted) {
                    // Uses the searchUserLocation from the state passed in with this intent.
                    handleExternalEvent(
                        PrireTixPickUpExternalEvent.DidClickStoreSearch(
                            searchUserLocation = state.searchUserLocation
                        )
                    )
                } else {
                    // Shows the no-permission alert, whose two buttons come back as the settings
                    // and not-now intents below.
                    showDialog(
                        calculateNonAuthorizedLocationAlertViewState(
                            viewModelDependencies = viewModelDependencies,
                            onPermissionDialogConfirmed = ::onPermissionDialogConfirmed,
                            onPermissionDialogDismissed = ::onPermissionDialogDismissed
                        )
                    )
                    // Records that the location settings popup was shown, only on the denied path.
                    viewModelDependencies.telemetryLogger.logEvent(
                        LocationSettingsPopupView
                    )
                }
            }

            PrireTixPickUpIntent.OnVisible -> {
                // Reads the current home store to compare it with the postal code already shown.
                val userStore = userHomeStoreInteractor.userHomeStore

                // Re-search runs only when the postal code changed. For example, a shown "12345"
                // with a home store at "12345" does nothing. Shown "12345" with no home store
                // resets the ids and the postal code to null and starts no search.
                if (modelState.storeZipCode != userStore?.location?.postalCode) {
                    updateState {
                        copy(
                            userStoreId = userStore?.storeId,
                            selectedStoreId = userStore?.storeId,
                            storeZipCode = userStore?.location?.postalCode
                        )
                    }
                    userStore?.let {
                        // Starts the child search with the home store's postal code and marks it
                        // as not initiated by the user. The results arrive later as DidFindStores
                        // or DidStoreSearchFailed.
                        storeSearchResultViewModel.onIntent(
                            FulfillmentStoreSearchResultIntent.OnSearchByQuery(
                                searchQuery = userStore.location.postalCode,
                                initiatedByUser = false
                            )
                        )
                    }
                }
            }

            is PrireTixPickUpIntent.OnNoPermissionsDialogSystemSettingsPressed -> {
                // The dialog is dismissed before logging and before opening the app's settings.
                dismissDialog()
                viewModelDependencies.telemetryLogger.logLocationSettingsPopupTapEvent(
                    type = LocationSettingsPopupTapType.GoToSettings
                )
                locationPermission.openAppSettings()
            }

            is PrireTixPickUpIntent.OnNoPermissionsDialogNotNowPressed -> {
                // Dismissing only closes the dialog and logs the choice, and the permission is not
                // requested again here.
                dismissDialog()
                viewModelDependencies.telemetryLogger.logLocationSettingsPopupTapEvent(
                    type = LocationSettingsPopupTapType.Dismiss
                )
            }
        }
    }

    //endregion
}
